/*
 * Builds styled modal dialogs with the Nifty dialog library for one Context. Every method sets the
 * same title color, dialog color, icon, 1000 duration and Fall effect, and uses a fixed title
 * unless the caller passes one, then adds its own content. The show methods return nothing and
 * load HTML or a URL into the webview of the news_dialog layout. The create methods show the
 * dialog and return its builder. The only state is the context and, for the two HTML methods, a
 * shared webView field.
 */
package com.norravo.krushik;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

public class CommanDialog {

    /**
     * Used to get each builder and for every color, drawable and layout lookup.
     */
    Context context;
    /**
     * Written by showHtmlData and showHtmlContent and read again later by their posted Runnables.
     */
    WebView webView;

    public CommanDialog(Context context) {
        this.context = context;
    }

    public void showHtmlData(final String html){
        final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(context);

        // Fall is the entry effect used by every dialog in this class.
        Effectstype effect= Effectstype.Fall;
        dialogBuilder
                .withTitle("कृषिक")
                .withTitleColor(context.getResources().getColor(R.color.dialog_title_color))
                .withMessage((CharSequence) null)
                .withDialogColor(context.getResources().getColor(R.color.dialog))
                .withIcon(context.getResources().getDrawable(R.drawable.finalicon))
                .withDuration(1000)
                .withEffect(effect)
                .setCustomView(R.layout.news_dialog,context);
        // The webview is looked up after this show(), from the news_dialog view set as custom
        // content.
        dialogBuilder.show();

        webView=(WebView)dialogBuilder.findViewById(R.id.webview);
        WebSettings webSettings=webView.getSettings();
        // JavaScript stays off for these HTML strings, unlike showUrlDialog, which turns it on.
        webSettings.setJavaScriptEnabled(false);

        // Loading is posted to the view's message queue, so it runs after the current UI work,
        // once the dialog is on screen.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Base URL and history URL are both null. If html is null, the toString() call
                // throws inside this Runnable, not in the caller.
                webView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
            }
        });
        dialogBuilder.show();
    }

    public void showHtmlContent(final String html){
        // Same steps as showHtmlData, except html reaches loadDataWithBaseURL without a toString()
        // call.
        final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(context);

        Effectstype effect= Effectstype.Fall;
        dialogBuilder
                .withTitle("कृषिक")
                .withTitleColor(context.getResources().getColor(R.color.dialog_title_color))
                .withMessage((CharSequence) null)
                .withDialogColor(context.getResources().getColor(R.color.dialog))
                .withIcon(context.getResources().getDrawable(R.drawable.finalicon))
                .withDuration(1000)
                .withEffect(effect)
                .setCustomView(R.layout.news_dialog,context);
        dialogBuilder.show();

        webView=(WebView)dialogBuilder.findViewById(R.id.webview);
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(false);

        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
        });
        dialogBuilder.show();
    }

    /**
     * Unlike the HTML methods, the dialog is cancelable, JavaScript is on, and the page is fetched
     * from a URL into a local WebView rather than the field.
     */
    public void showUrlDialog(String url){
        NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(context);

        Effectstype effect= Effectstype.Fall;
        dialogBuilder
                .withTitle("कृषिक")
                .withTitleColor(context.getResources().getColor(R.color.dialog_title_color))
                .withMessage((CharSequence) null)
                .withDialogColor(context.getResources().getColor(R.color.dialog))
                .withIcon(context.getResources().getDrawable(R.drawable.finalicon))
                .withDuration(1000)
                .withEffect(effect)
                .setCustomView(R.layout.news_dialog,context)
                .isCancelable(true);
        dialogBuilder.show();
        WebView webView=(WebView)dialogBuilder.findViewById(R.id.webview);
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // url.toString() throws if url is null; the dialog has already been shown by then.
        webView.loadUrl(url.toString());
        dialogBuilder.show();
    }

    /**
     * Message dialog with one button labeled "ठिक". The message is drawn in the title color, and
     * show() ends the chain, so the builder returned is already on screen.
     */
    public NiftyDialogBuilder createTextDialog(String dialogMessage){
        final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(context);

        Effectstype effect= Effectstype.Fall;
        dialogBuilder
                .withTitle("कृषिक")
                .withTitleColor(context.getResources().getColor(R.color.dialog_title_color))
                .withMessage(dialogMessage)
                .withMessageColor(context.getResources().getColor(R.color.dialog_title_color))
                .withDialogColor(context.getResources().getColor(R.color.dialog))
                .withIcon(context.getResources().getDrawable(R.drawable.finalicon))
                .withDuration(1000)
                .withEffect(effect)
                .withButton1Text("ठिक")
                .show();
        // Returned after show() so the caller keeps a handle on the open dialog.
        return dialogBuilder;
    }

    /**
     * Built the same way as createTextDialog. The only difference is the text passed to withButton1Text().
     */
    public NiftyDialogBuilder createPaymentDialog(String dialogMessage){
        // The message text is the only per-call content; colors, icon and effect match
        // createTextDialog.
        final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(context);

        Effectstype effect= Effectstype.Fall;
        dialogBuilder
                .withTitle("कृषिक")
                .withTitleColor(context.getResources().getColor(R.color.dialog_title_color))
                .withMessage(dialogMessage)
                .withMessageColor(context.getResources().getColor(R.color.dialog_title_color))
                .withDialogColor(context.getResources().getColor(R.color.dialog))
                .withIcon(context.getResources().getDrawable(R.drawable.finalicon))
                .withDuration(1000)
                .withEffect(effect)
                .withButton1Text("Click to pay")
                .show();
        return dialogBuilder;
    }

    /**
     * Same as createTextDialog, plus a trailing isCancelable(false).
     */
    public NiftyDialogBuilder createTextDialogNotCancelable(String dialogMessage){
        final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(context);

        Effectstype effect= Effectstype.Fall;
        dialogBuilder
                .withTitle("कृषिक")
                .withTitleColor(context.getResources().getColor(R.color.dialog_title_color))
                .withMessage(dialogMessage)
                .withMessageColor(context.getResources().getColor(R.color.dialog_title_color))
                .withDialogColor(context.getResources().getColor(R.color.dialog))
                .withIcon(context.getResources().getDrawable(R.drawable.finalicon))
                .withDuration(1000)
                .withEffect(effect)
                .withButton1Text("ठिक")
                .isCancelable(false)
                .show();
        return dialogBuilder;
    }

    /**
     * Shows any layout resource as the body, with no message and a "बंद करा" button. Both
     * isCancelable and isCancelableOnTouchOutside are turned off.
     */
    public NiftyDialogBuilder createLayoutDialog(int resource){
        final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(context);

        Effectstype effect= Effectstype.Fall;
        dialogBuilder
                .withTitle("कृषिक")
                .withTitleColor(context.getResources().getColor(R.color.dialog_title_color))
                .withMessage((CharSequence) null)
                .withDialogColor(context.getResources().getColor(R.color.dialog))
                .withIcon(context.getResources().getDrawable(R.drawable.finalicon))
                .withDuration(1000)
                .withEffect(effect)
                .setCustomView(resource,context)
                .withButton1Text("बंद करा")
                .isCancelable(false)
                .isCancelableOnTouchOutside(false)
                .show();
        return dialogBuilder;
    }

    /**
     * Same as createLayoutDialog, but passes dialog_title_color to withDialogColor() instead of R.color.dialog.
     */
    public NiftyDialogBuilder createLayoutDialogAltColor(int resource){
        final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(context);

        Effectstype effect= Effectstype.Fall;
        dialogBuilder
                .withTitle("कृषिक")
                .withTitleColor(context.getResources().getColor(R.color.dialog_title_color))
                .withMessage((CharSequence) null)
                .withDialogColor(context.getResources().getColor(R.color.dialog_title_color))
                .withIcon(context.getResources().getDrawable(R.drawable.finalicon))
                .withDuration(1000)
                .withEffect(effect)
                .setCustomView(resource,context)
                .withButton1Text("बंद करा")
                .isCancelable(false)
                .isCancelableOnTouchOutside(false)
                .show();
        return dialogBuilder;
    }

    /**
     * Same as createLayoutDialog, but the closing text goes through withButton2Text() instead of withButton1Text().
     */
    public NiftyDialogBuilder createLayoutDialogWithCloseText(int resource){
        // Cancel settings match createLayoutDialog, with both back-press and outside-touch
        // cancelation off.
        final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(context);

        Effectstype effect= Effectstype.Fall;
        dialogBuilder
                .withTitle("कृषिक")
                .withTitleColor(context.getResources().getColor(R.color.dialog_title_color))
                .withMessage((CharSequence) null)
                .withDialogColor(context.getResources().getColor(R.color.dialog))
                .withIcon(context.getResources().getDrawable(R.drawable.finalicon))
                .withDuration(1000)
                .withEffect(effect)
                .setCustomView(resource,context)
                .withButton2Text("बंद करा")
                .isCancelable(false)
                .isCancelableOnTouchOutside(false)
                .show();
        return dialogBuilder;
    }

    /**
     * The caller supplies the title instead of the fixed one. Unlike createLayoutDialog, there is
     * no isCancelable(false) call.
     */
    public NiftyDialogBuilder createTitledLayoutDialog(int resource, String title){
        // The title goes to withTitle exactly as passed. Outside taps are still turned off, but
        // this method sets nothing for back-press.
        final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(context);

        Effectstype effect= Effectstype.Fall;
        dialogBuilder
                .withTitle(title)
                .withTitleColor(context.getResources().getColor(R.color.dialog_title_color))
                .withMessage((CharSequence) null)
                .withDialogColor(context.getResources().getColor(R.color.dialog))
                .withIcon(context.getResources().getDrawable(R.drawable.finalicon))
                .withDuration(1000)
                .withEffect(effect)
                .setCustomView(resource,context)
                .withButton1Text("बंद करा")
                .isCancelableOnTouchOutside(false)
                .show();
        return dialogBuilder;
    }

    /**
     * Ends with isCancelable(true) and makes no closing-text call.
     */
    public NiftyDialogBuilder createLayoutDialogNoCancel(int resource){
        // No button text is set, unlike the other layout dialogs, and there is no outside-touch
        // setting.
        NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(context);
        Effectstype effect= Effectstype.Fall;
        dialogBuilder
                .withTitle("कृषिक")
                .withTitleColor(context.getResources().getColor(R.color.dialog_title_color))
                .withMessage((CharSequence) null)
                .withDialogColor(context.getResources().getColor(R.color.dialog))
                .withIcon(context.getResources().getDrawable(R.drawable.finalicon))
                .withDuration(1000)
                .withEffect(effect)
                .setCustomView(resource,context)
                .isCancelable(true)
                .show();
        return dialogBuilder;
    }

    /**
     * The caller supplies the title. Ends with isCancelableOnTouchOutside(true) where createLayoutDialog uses
     * isCancelableOnTouchOutside(false).
     */
    public NiftyDialogBuilder createTitledLayoutDialogCancelable(int resource, String title){
        // No button text and no isCancelable call; outside-touch cancelation is the only cancel
        // setting made here.
        final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(context);

        Effectstype effect= Effectstype.Fall;
        dialogBuilder
                .withTitle(title)
                .withTitleColor(context.getResources().getColor(R.color.dialog_title_color))
                .withMessage((CharSequence) null)
                .withDialogColor(context.getResources().getColor(R.color.dialog))
                .withIcon(context.getResources().getDrawable(R.drawable.finalicon))
                .withDuration(1000)
                .withEffect(effect)
                .setCustomView(resource,context)
                .isCancelableOnTouchOutside(true)
                .show();
        return dialogBuilder;
    }
}
