// Stand-in for a Play services Status (library internal): a status code.
package app.result;

public class StatusResult {
    public int code;
}
