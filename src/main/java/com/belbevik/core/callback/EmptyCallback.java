/*
 * LoadSir state view showing core_layout_empty. BaseApp registers it at startup.
 */
package com.belbevik.core.callback;

import com.belbevik.core.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.core_layout_empty;
    }
}
