/*
 * Lists four liveness steps in declaration order: KEDIP, SENYUM, KEPALA_KIRI, KEPALA_KANAN.
 */
package app.liveness;

public enum LivenessStep {
    KEDIP,
    SENYUM,
    KEPALA_KIRI,
    KEPALA_KANAN;

}
