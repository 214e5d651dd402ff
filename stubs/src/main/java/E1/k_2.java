// Stand-in for the Play Core install exception.
package E1;

public class k_2 extends Exception {
    public k_2(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
