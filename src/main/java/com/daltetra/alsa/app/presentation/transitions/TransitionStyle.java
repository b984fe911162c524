/*
 * Lists three transition styles, each holding four animation resource ids: an enter and exit pair
 * for the initial transition and another pair for the end transition, read through plain getters.
 */
package com.daltetra.alsa.app.presentation.transitions;

import java.io.Serializable;

public enum TransitionStyle implements Serializable {

    // Values are animation resource ids
    FADE(2130771980,
            2130771982,
            2130771981,
            2130771982),

    MODAL(2130771989,
            2130771982,
            2130771982,
            2130771983),

    BROTHER(2130771986,
            2130771987,
            2130771985,
            2130771988);

    /**
     * These fields are package-private and not final, and each constant is one shared instance, so
     * any change made here is seen by every user.
     */
    int animInitEnter;
    int aniInitExit;
    int animEndEnter;
    int animEndExit;

    TransitionStyle(int animInitEnter, int aniInitExit, int animEndEnter, int animEndExit) {
        this.animInitEnter = animInitEnter;
        this.aniInitExit = aniInitExit;
        this.animEndEnter = animEndEnter;
        this.animEndExit = animEndExit;
    }

    public int getAniInitExit() {
        return this.aniInitExit;
    }

    public int getAnimEndEnter() {
        return this.animEndEnter;
    }

    public int getAnimEndExit() {
        return this.animEndExit;
    }

    public int getAnimInitEnter() {
        return this.animInitEnter;
    }
}
