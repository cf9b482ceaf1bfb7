// Stand-in for the menu builder of a Material NavigationView (library internal).
package app.menu;

public class MenuModel {
}
