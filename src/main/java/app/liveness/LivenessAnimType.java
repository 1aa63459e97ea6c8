/*
 * Five constants naming liveness animation types; their declaration order fixes each ordinal().
 */
package app.liveness;

public enum LivenessAnimType {
    KEDIP, SENYUM, KEPALA_KIRI, KEPALA_KANAN, KEPALA_ATAS
}
