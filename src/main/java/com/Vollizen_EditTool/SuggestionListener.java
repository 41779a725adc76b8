/*
 * Replaces the first dialog with a suggestion form. On Submit, the typed text goes to
 * activity.firebaseAnalytics as a Suggestion_submit event, a thanks toast shows and the form
 * closes.
 */
package com.Vollizen_EditTool;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.binding.ScrollEditBinding;

/**
 * Suggestion button of the rating suggestion dialog: asks for the user's text and sends it as an
 * analytics event.
 */
public class SuggestionListener implements View.OnClickListener {
    public final ActivityHomeAlbum activity;

    public SuggestionListener(ActivityHomeAlbum activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The first dialog closes before the form opens, so the two never show together.
        activity.suggestionDialog.dismiss();
        View view = activity.getLayoutInflater().inflate(R.layout.view_suggestion, null, false);
        TextView submit = view.findViewById(R.id.tv_submit);
        // The layout's root view is passed as both ScrollView arguments. view_suggestion must
        // therefore have a ScrollView as its root, or the cast throws.
        ScrollEditBinding binding = new ScrollEditBinding((ScrollView) view, view.findViewById(R.id.tv_title),
                submit, view.findViewById(R.id.et_suggestion),
                view.findViewById(R.id.ly_suggestion), (ScrollView) view);
        Dialog dialog = new Dialog(activity, R.style.Theme_AppCompat_Dialog_Alert);
        dialog.setContentView(binding.scrollView);
        submit.setOnClickListener(button -> {
            Bundle params = new Bundle();
            // The text is sent exactly as typed, even when it is empty.
            params.putString("suggestion", binding.editText.getText().toString());
            activity.firebaseAnalytics.logEvent("Suggestion_submit", params);
            Toast.makeText(activity, R.string.suggestion_thanks, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        dialog.show();
    }
}
