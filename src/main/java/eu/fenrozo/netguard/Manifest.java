/*
 * Exposes one permission name as a constant nested in a permission holder class.
 */
package eu.fenrozo.netguard;

public final class Manifest {
    public static final class permission {
        public static final String ADMIN = "com.example.protectnet.permission.ADMIN";
    }
}
