/*
 * Holds the name of the app's C2D_MESSAGE permission as a constant.
 */
package jp.co.cyvabex.isutoripenguin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "jp.co.cyvabex.isutoripenguin.permission.C2D_MESSAGE";
    }
}
