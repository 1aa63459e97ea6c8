package app.liveness;

import app.base.BaseEntry;

public final class IndexedTask extends BaseEntry {

    public final int index;
    public final e.m_2 payload;

    public IndexedTask(e.m_2 payload, int index) {
        this.index   = index;
        this.payload = payload;
    }
}
