/*
 * A tab that is one WebView, built in code, loading the URL held in the "param" argument with
 * JavaScript enabled.
 */
package com.belbevik.sd.component.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A web page tab: the page its "param" names.
 */
@Route(path = "/main/openurl")
public class OpenUrlFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView web = new WebView(inflater.getContext());
        web.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, links the page follows load inside this WebView instead of
        // being handed to a browser app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(requireArguments().getString("param"));
        return web;
    }
}
