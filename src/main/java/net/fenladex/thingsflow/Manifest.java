/*
 * Declares the package's custom messaging permission name as a string constant.
 */
package net.fenladex.thingsflow;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "net.fenladex.thingsflow.permission.C2D_MESSAGE";
    }
}
