package com.belbevik.sd.component.start;

import androidx.lifecycle.ViewModel;

/**
 * The splash screen's app-wide state (it keeps none of its own yet).
 */
public class StartModel extends ViewModel {
}
