/*
 * Builds the app's about dialog by inflating a layout under a themed context and filling whichever
 * of its text views are present with formatted strings. It also hides the separator, custom text
 * and notice views, and points the logo and banner clicks at one shared listener. Every lookup is
 * null-checked, so a layout missing any of these ids still yields a dialog. The version line is
 * read from the package manager through getVersionName.
 */
package net.mivorio.dev405493.app424705;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

final class AboutDialog {
    static AlertDialog createAboutDialog(Context context) {
        final String title = context.getString(R.string.about_dialog_title, context.getString(R.string.app_name));
        // The themed wrapper is used both to inflate the layout and to build the dialog, so views
        // and dialog share one style, while titles and strings still resolve through the plain
        // context.
        final Context dialogContext = new ContextThemeWrapper(context, R.style.AboutDialog);

        final View dialogOuter = View.inflate(dialogContext, R.layout.about_dialog, null);

        TextView textView;
        // Html.fromHtml renders any markup in the format resource; if the version lookup fails,
        // the format is filled with an empty string rather than null.
        textView = (TextView) dialogOuter.findViewById(R.id.app_version);
        if (textView != null)
            textView.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, getVersionName(context))));

        textView = (TextView) dialogOuter.findViewById(R.id.app_developer);
        if (textView != null) {
            final String authorUrl = "http://developer.example/profiles/sample_dev";
            final String developedBy = "<b><a href=\"" + authorUrl + "\">" + "sample_dev" + "</a></b>";
            // Without LinkMovementMethod the anchor built below would render as a link but not
            // respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by, developedBy)));
            textView.setVisibility(View.VISIBLE);
        }

        textView = (TextView) dialogOuter.findViewById(R.id.build_version);
        if (textView != null)
            textView.setText(context.getString(R.string.about_dialog_build_version, "4.5.1/329"));

        textView = (TextView) dialogOuter.findViewById(R.id.copyright);
        if (textView != null)
            textView.setText(context.getString(R.string.about_dialog_copyright, "2015"));

        // One listener instance serves both the logo and the banner, so clicking either does the
        // same thing.
        final MivorioLinkListener mivorioListener = new MivorioLinkListener(context);

        View view = dialogOuter.findViewById(R.id.about_separator);
        if (view != null)
            view.setVisibility(View.GONE);
        textView = (TextView) dialogOuter.findViewById(R.id.about_mivorio);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(Html.fromHtml(context.getString(R.string.about_dialog_mivorio_blurb,
                    "<b><a href=\"http://developer.example/profiles/sample_dev\">Mivorio</a></b>")));
        }
        view = dialogOuter.findViewById(R.id.mivorio_logo);
        if (view != null)
            view.setOnClickListener(mivorioListener);
        view = dialogOuter.findViewById(R.id.mivorio_banner);
        if (view != null)
            view.setOnClickListener(mivorioListener);

        textView = (TextView) dialogOuter.findViewById(R.id.custom_text);
        if (textView != null)
            textView.setVisibility(View.GONE);

        AnalyticsConfig.isEnabled();
        view = dialogOuter.findViewById(R.id.analytics_notice);
        if (view != null)
            view.setVisibility(View.GONE);

        // The OK button has a null listener, so pressing it only dismisses the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(dialogContext)
                .setTitle(title)
                .setView(dialogOuter)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_launcher_icon)
                .create();
        return dialog;
    }

    /**
     * Reads this app's own PackageInfo by its package name and returns its version name.
     */
    private static String getVersionName(Context context) {
        // Starting from "" means a NameNotFoundException, which is swallowed below, returns an
        // empty string instead of propagating.
        String appVersionName = "";
        try {
            final PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appVersionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return appVersionName;
    }
}
