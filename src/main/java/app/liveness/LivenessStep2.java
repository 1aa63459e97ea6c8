package app.liveness;

public enum LivenessStep2 {
    KEDIP, SENYUM, KEPALA_KIRI, KEPALA_KANAN, KEPALA_ATAS
}
