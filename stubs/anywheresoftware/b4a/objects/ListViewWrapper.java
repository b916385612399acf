// Stand-in for the runtime library (anywheresoftware.b4a.objects), not part of the app: a list of single
// lines laid out like getSingleLineLayout().Label; raises <name>_ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
    public static class SingleLineLayout {
        public LabelWrapper Label = new LabelWrapper();
    }

    static class Lines extends BaseAdapter {
        final ArrayList<CharSequence> items = new ArrayList<>();
        final SingleLineLayout layout = new SingleLineLayout();

        Lines(Context context) {
            layout.Label.setObject(new TextView(context));
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Only the template label's text size and colours reach each line; its typeface, gravity
         * and background are not copied and padding is fixed at 8 px, whereas the library styles
         * rows from the whole label and the layout's ItemHeight.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView template = layout.Label.getObject();
            TextView line = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            line.setSingleLine(true);
            line.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
            line.setTextColor(template.getTextColors());
            line.setPadding(8, 8, 8, 8);
            line.setText(items.get(position));
            return line;
        }
    }

    @Override
    protected ListView create(Context context) {
        return new ListView(context);
    }

    private Lines lines() {
        ListView list = getObject();
        if (!(list.getAdapter() instanceof Lines)) {
            list.setAdapter(new Lines(list.getContext()));
        }
        return (Lines) list.getAdapter();
    }

    @Override
    public void hook(BA ba, String eventName) {
        super.hook(ba, eventName);
        String itemClick = this.eventName + "_itemclick";
        if (ba.subExists(itemClick)) {
            getObject().setOnItemClickListener((parent, view, position, id) ->
                    ba.raiseEvent(parent, itemClick, position, parent.getItemAtPosition(position)));
        }
    }

    public SingleLineLayout getSingleLineLayout() {
        return lines().layout;
    }

    public void AddSingleLine(CharSequence text) {
        lines().items.add(text);
        lines().notifyDataSetChanged();
    }

    public void Clear() {
        lines().items.clear();
        lines().notifyDataSetChanged();
    }
}
