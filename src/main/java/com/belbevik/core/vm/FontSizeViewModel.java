package com.belbevik.core.vm;

import androidx.lifecycle.ViewModel;

/**
 * The reading font size setting (the main screen only holds it).
 */
public class FontSizeViewModel extends ViewModel {
}
