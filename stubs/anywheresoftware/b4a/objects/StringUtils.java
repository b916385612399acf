// Stand-in for the runtime library (anywheresoftware.b4a.objects), not part of the app.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class StringUtils {
    /** Reads a CSV file into a List of String[] rows; quoted fields may hold the separator and "" quotes. */
    public List LoadCSV(String dir, String fileName, char separator) throws Exception {
        String text = Common.File.GetText(dir, fileName);
        List rows = new List();
        rows.Initialize();
        ArrayList<String> row = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted) {
                if (c == '"' && i + 1 < text.length() && text.charAt(i + 1) == '"') {
                    field.append(c);
                    i++;
                } else if (c == '"') {
                    quoted = false;
                } else {
                    field.append(c);
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == separator) {
                row.add(field.toString());
                field.setLength(0);
            } else if (c == '\n' || c == '\r') {
                if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                endRow(rows, row, field);
            } else {
                field.append(c);
            }
        }
        endRow(rows, row, field);
        return rows;
    }

    private static void endRow(List rows, ArrayList<String> row, StringBuilder field) {
        if (!row.isEmpty() || field.length() > 0) {
            row.add(field.toString());
            rows.Add(row.toArray(new String[0]));
        }
        row.clear();
        field.setLength(0);
    }

    /** The height of the text laid out at the view's width, with the view's paint and padding. */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        int width = view.getLayoutParams() != null && view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getWidth();
        width = Math.max(1, width - view.getPaddingLeft() - view.getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width).build();
        return layout.getHeight() + view.getPaddingTop() + view.getPaddingBottom();
    }
}
