package com.ellevan.sdk;

/**
 * A plugin of the SDK acts on either side of the activity's framework step.
 */
public interface iPlugin {
    enum FuncSuperType {
        eBefore,
        eAfter
    }
}
