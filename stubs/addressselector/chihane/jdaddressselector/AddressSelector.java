/*
 * Runs a four-level address pick (province, city, county, street) in one view: a row of tabs over
 * a list. Each pick clears the lower levels and asks the provider for the next level under a fresh
 * request number; the receiver copies the list and posts it to the main thread, where answers with
 * an outdated number are dropped. An empty or null answer below the province level, or picking a
 * street, hands the picks to the listener, with null for levels not reached.
 */
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Stand-in for the selector of JDAddressSelector (not served on Maven Central): picks an address
 * level by level (province, city, county, street). Each level's list comes from the
 * {@link AddressProvider}; picking an item asks for the next level, and when a level comes back
 * empty, or a street is picked, the {@link OnAddressSelectedListener} gets the picks. A row of tabs
 * shows the picks so far; tapping one goes back to that level.
 */
public class AddressSelector {
    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int COUNTY = 2;
    private static final int STREET = 3;
    private static final String CHOOSE = "请选择";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[4];
    private final ArrayAdapter<String> listAdapter;
    private final List<List<?>> lists = new ArrayList<>();
    private final Object[] picks = new Object[4];
    private AddressProvider provider;
    private OnAddressSelectedListener listener;
    private int level;
    /** Counts requests, so a list that arrives after the user moved on is dropped. */
    private int request;

    public AddressSelector(Context context) {
        for (int i = 0; i < 4; i++) {
            lists.add(null);
        }
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 4; i++) {
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, padding, padding, padding);
            final int tabLevel = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lists.get(tabLevel) != null) {
                        request++;
                        showLevel(tabLevel);
                    }
                }
            });
            tabs[i] = tab;
            tabRow.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        view.addView(tabRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ListView listView = new ListView(context);
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                pick(position);
            }
        });
        view.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        showLevel(PROVINCE);
    }

    /** The selector's view, to put in a dialog or layout. */
    public View getView() {
        return view;
    }

    /** Sets the data source and asks it for the provinces. */
    public void setAddressProvider(AddressProvider provider) {
        this.provider = provider;
        for (int i = 0; i < 4; i++) {
            lists.set(i, null);
            picks[i] = null;
        }
        showLevel(PROVINCE);
        requestLevel(PROVINCE, 0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void pick(int position) {
        List<?> list = lists.get(level);
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        Object item = list.get(position);
        picks[level] = item;
        for (int i = level + 1; i < 4; i++) {
            picks[i] = null;
            lists.set(i, null);
        }
        if (level == STREET) {
            showLevel(STREET);
            finish();
            return;
        }
        int next = level + 1;
        showLevel(level);
        requestLevel(next, idOf(item));
    }

    /** Asks the provider for a level's list; the answer is shown on the main thread. */
    private void requestLevel(final int target, int parentId) {
        if (provider == null) {
            return;
        }
        final int token = ++request;
        switch (target) {
            case PROVINCE:
                provider.provideProvinces(new Receiver<Province>(target, token));
                break;
            case CITY:
                provider.provideCitiesWith(parentId, new Receiver<City>(target, token));
                break;
            case COUNTY:
                provider.provideCountiesWith(parentId, new Receiver<County>(target, token));
                break;
            default:
                provider.provideStreetsWith(parentId, new Receiver<Street>(target, token));
                break;
        }
    }

    private void received(int target, int token, List<?> data) {
        if (token != request) {
            return;
        }
        if (data == null || data.isEmpty()) {
            if (target > PROVINCE) {
                finish();
            }
            return;
        }
        lists.set(target, new ArrayList<Object>(data));
        showLevel(target);
    }

    private void finish() {
        if (listener != null) {
            listener.onAddressSelected((Province) picks[PROVINCE], (City) picks[CITY],
                    (County) picks[COUNTY], (Street) picks[STREET]);
        }
    }

    /** Shows a level's list and updates the tabs: picked names, then the level being chosen. */
    private void showLevel(int shown) {
        level = shown;
        listAdapter.clear();
        List<?> list = lists.get(shown);
        if (list != null) {
            for (Object item : list) {
                listAdapter.add(nameOf(item));
            }
        }
        listAdapter.notifyDataSetChanged();
        for (int i = 0; i < 4; i++) {
            TextView tab = tabs[i];
            boolean visible = picks[i] != null || i == shown || lists.get(i) != null;
            tab.setVisibility(visible ? View.VISIBLE : View.GONE);
            tab.setText(picks[i] != null ? nameOf(picks[i]) : CHOOSE);
            tab.setTypeface(i == shown ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private static int idOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).id;
        } else if (item instanceof City) {
            return ((City) item).id;
        } else if (item instanceof County) {
            return ((County) item).id;
        }
        return ((Street) item).id;
    }

    private static String nameOf(Object item) {
        String name;
        if (item instanceof Province) {
            name = ((Province) item).name;
        } else if (item instanceof City) {
            name = ((City) item).name;
        } else if (item instanceof County) {
            name = ((County) item).name;
        } else {
            name = ((Street) item).name;
        }
        return name == null ? "" : name;
    }

    /** Hands one level's list to the main thread. */
    private class Receiver<T> implements AddressProvider.AddressReceiver<T> {
        private final int target;
        private final int token;

        Receiver(int target, int token) {
            this.target = target;
            this.token = token;
        }

        @Override
        public void send(final List<T> data) {
            final List<T> copy = data == null ? null : new ArrayList<T>(data);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    received(target, token, copy);
                }
            });
        }
    }
}
