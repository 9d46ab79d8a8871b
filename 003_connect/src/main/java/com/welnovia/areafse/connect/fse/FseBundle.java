/*
 * Mutable holder that keeps an FSE, its DRE, a pending flag and a title together so they can be
 * passed around as one value. The constructor and the setters store whatever they are given, with
 * no null checks or validation, and any field can be replaced after construction.
 */
package com.welnovia.areafse.connect.fse;

import com.welnovia.areafse.commons.dto.formatage.fse.DreDto;
import com.welnovia.areafse.commons.dto.formatage.fse.FseDto;

public final class FseBundle {

    private FseDto fse;
    private DreDto dre;
    /**
     * Stored as given and not interpreted anywhere in this class.
     */
    private boolean pending;
    private String title;

    public FseBundle(FseDto fse, DreDto dre, boolean pending, String title) {
        super();
        this.fse = fse;
        this.dre = dre;
        this.pending = pending;
        this.title = title;
    }

    public final FseDto getFse() {
        return fse;
    }

    public final void setFse(FseDto fse) {
        this.fse = fse;
    }

    public final DreDto getDre() {
        return dre;
    }

    public final void setDre(DreDto dre) {
        this.dre = dre;
    }

    public final boolean isPending() {
        return pending;
    }

    public final void setPending(boolean pending) {
        this.pending = pending;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

}
