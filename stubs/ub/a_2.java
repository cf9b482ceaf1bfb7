// Stand-in for RxJava 1's observable execution hook (obfuscated name): it changes nothing.
package ub;

public class a_2 {
}
