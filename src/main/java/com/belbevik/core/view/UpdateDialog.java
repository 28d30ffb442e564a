/*
 * A DialogFragment that reads an UpdateBean from its arguments and builds an AlertDialog from it,
 * with the version in the title and the notes as the message.
 */
package com.belbevik.core.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belbevik.core.bean.UpdateBean;
import com.belbevik.core.service.UpdateService;

/**
 * Offers a newer version: its update button starts UpdateService with the APK's url; a forced
 * update has no later button and can't be cancelled.
 */
public class UpdateDialog extends DialogFragment {

    /**
     * The system recreates fragments through this empty constructor and restores the saved
     * arguments, so the bean must be kept there.
     */
    public UpdateDialog() {
    }

    public UpdateDialog(UpdateBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        UpdateBean bean = (UpdateBean) requireArguments().getSerializable("bean");
        // Starting the service on the application context ties it to no screen.
        Context context = requireContext().getApplicationContext();
        setCancelable(!bean.isForce());
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle("发现新版本 " + bean.getVersion())
                .setMessage(bean.getNotes())
                .setPositiveButton("立即更新", (dialog, which) ->
                        context.startService(new Intent(context, UpdateService.class).putExtra("url", bean.getUrl())));
        if (!bean.isForce()) {
            // A null listener still closes the dialog on tap.
            builder.setNegativeButton("以后再说", null);
        }
        return builder.create();
    }
}
