// Stand-in for appcompat's MenuPresenter.Callback.
package j;

public interface b0_2 {
    void b(o_2 menu, boolean allMenusAreClosing);

    boolean o(o_2 menu);
}
