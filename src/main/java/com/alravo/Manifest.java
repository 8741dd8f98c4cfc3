/*
 * Holds one permission-name string constant, reachable as Manifest.permission.C2D_MESSAGE.
 */
package com.alravo;

public final class Manifest {
   public static final class permission {
            public static final String C2D_MESSAGE = "com.sportexercises.sportworkout.permission.C2D_MESSAGE";
        }
}
