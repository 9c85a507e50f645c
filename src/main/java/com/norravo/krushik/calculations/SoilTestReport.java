/*
 * Assembles the opening of an HTML page in a StringBuilder. The constructor appends the doctype
 * and then a head holding the charset, the viewport, CSS rules for the body, tables and accordion
 * widgets, and a load-time script. It ends by opening the body tag, and nothing here appends
 * content or closing tags. The package-private Html field lets classes in the same package read
 * and extend the markup.
 */
package com.norravo.krushik.calculations;

import android.content.Context;

// Builds the HTML head and styles of the soil test report page
public class SoilTestReport {
    private Context mContext;
    /**
     * No append adds a line break, so the finished markup is one long line and the indentation
     * inside the strings is only whitespace within it.
     */
    StringBuilder Html=new StringBuilder();

    public SoilTestReport(Context c)
    {
        this.mContext=c;
        // The doctype must come first so that a browser renders the page in standards mode.
        Html.append(  "<!doctype html>");

        Html.append("<html lang=\"en\">");
        Html.append("<head>");
        // The charset meta sits at the top of the head so that the text after it is decoded as
        // UTF-8. The viewport meta sizes the layout to the device width at scale 1.
        Html.append("    <meta charset=\"utf-8\">");
        Html.append("    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");

        Html.append("    <style>");
        Html.append("    body{");
        Html.append("        font-family: \"Trebuchet MS\", sans-serif;");
        Html.append("                background:#f9e5be;");
        Html.append("    }");
        Html.append("    .demoHeaders {");
        Html.append("        margin-top: 2em;");
        Html.append("    }");
        Html.append("    #dialog-link {");
        Html.append("        padding: .4em 1em .4em 20px;");
        Html.append("        text-decoration: none;");
        Html.append("        position: relative;");
        Html.append("    }");
        Html.append("    #dialog-link span.ui-icon {");
        Html.append("        margin: 0 5px 0 0;");
        Html.append("        position: absolute;");
        Html.append("        left: .2em;");
        Html.append("        top: 50%;");
        Html.append("        margin-top: -8px;");
        Html.append("    }");
        Html.append("    #icons {");
        Html.append("        margin: 0;");
        Html.append("        padding: 0;");
        Html.append("    }");
        Html.append("    #icons li {");
        Html.append("        margin: 2px;");
        Html.append("        position: relative;");
        Html.append("        padding: 4px 0;");
        Html.append("        cursor: pointer;");
        Html.append("        float: left;");
        Html.append("        list-style: none;");
        Html.append("    }");
        Html.append("    #icons span.ui-icon {");
        Html.append("        float: left;");
        Html.append("        margin: 0 4px;");
        Html.append("    }");
        Html.append("    .fakewindowcontain .ui-widget-overlay {");
        Html.append("        position: absolute;");
        Html.append("    }");
        Html.append("    select {");
        Html.append("        width: 200px;");
        Html.append("    }");
        // Tables fill the full width, and collapsed borders merge each cell's border with its
        // neighbour's into a single line.
        Html.append("table {");
        Html.append("    border-collapse: collapse;");
        Html.append("    border-spacing: 0;");
        Html.append("    width: 100%;");
        Html.append("    border: 1px solid #ddd;");
        Html.append("}");
        Html.append(".ui-accordion .ui-accordion-content {");
        Html.append("    padding: 0px;");
        Html.append("    border-top: 0;");
        Html.append("    overflow: auto;");
        Html.append("}");
        // The tr:nth-child(2n) rule further down overrides this even-row colour. Both selectors
        // have the same specificity and match the same rows, so the later rule wins and row 2 gets
        // #efefff, not #f2f2f2.
        Html.append("tr:nth-child(even){background-color: #f2f2f2}");
        Html.append(".ui-state-default, .ui-widget-content .ui-state-default, .ui-widget-header .ui-state-default, .ui-button, html .ui-button.ui-state-disabled:hover, html .ui-button.ui-state-disabled:active {");
        Html.append("    border: 2px solid black;");
        Html.append("     color: black;");
        Html.append("         margin:20px;");
        // Each later background declaration replaces this one in browsers that understand it, so
        // plain green shows only where no gradient syntax is supported.
        Html.append("    background: green; /* For browsers that do not support gradients */");
        Html.append("    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */");
        Html.append("    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */");
        Html.append("    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */");
        Html.append("    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/");
        Html.append("}");
        Html.append(".ui-state-active, .ui-widget-content .ui-state-active, .ui-widget-header .ui-state-active, a.ui-button:active, .ui-button:active, .ui-button.ui-state-active:hover {");
        Html.append("    border: 1px solid #e9e9e9;");
        Html.append("    background: green; /* For browsers that do not support gradients */");
        Html.append("    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */");
        Html.append("    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */");
        Html.append("    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */");
        Html.append("    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/");

        Html.append("}");
        Html.append("#grad1 {");
        Html.append("    height: 200px;");

        Html.append("}");

        Html.append("tr:nth-child(2n) {");
        Html.append("    background-color: #efefff;");
        Html.append("}");
        // Header cells get a blue fill. Their border is repeated in the th, td rule below, which
        // gives data cells the same orange line.
        Html.append("th {");
        Html.append("    background-color: #90ccf2;");
        Html.append("    border: solid 1px #efad28;");
        Html.append("}");
        Html.append("th, td {");
        Html.append("    border: solid 1px #efad28;");
        Html.append("}");
        Html.append("div{");
        Html.append("padding:0dp;");
        Html.append("}");

        Html.append("    </style>");
        Html.append("    <script type=\"text/javascript\">");
        // Once the page has loaded, every element with the accordion content class gets height
        // 100%, as an inline style that overrides any height set for it in the stylesheet.
        Html.append("    window.addEventListener('load', function() {");
        Html.append("        var els = document.querySelectorAll(\".ui-accordion-content\");");
        Html.append("        for (var i = 0; i < els.length; i++) { els[i].style.height = '100%'; }");
        Html.append("});");

        Html.append("    </script>");
        Html.append("</head>");
        Html.append("<body>");
    }

}
