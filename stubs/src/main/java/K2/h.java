// Stand-in for the Play Core in-app review service connection (exists only when the Play Store is installed).
package K2;

public class h extends G2.p_2 {
}
