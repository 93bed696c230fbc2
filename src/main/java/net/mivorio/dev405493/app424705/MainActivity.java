package net.mivorio.dev405493.app424705;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dashboard: lists the website screens with their icons and opens the tapped one.
 */
public class MainActivity extends SherlockActivity implements ClassNameProvider, SimpleAdapter.ViewBinder,
        AdapterView.OnItemClickListener {

    IconLoader loader;
    String[] classNames;

    @Override
    public String[] getClassNamesArray(final Context appContext) {
        return appContext.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        final Context appContext = getApplicationContext();
        // Made here, on the main thread, whose looper the loader's handler delivers icons on.
        loader = new IconLoader(new LruIconCache(appContext), appContext);
        classNames = getClassNamesArray(appContext);

        final List<Map<String, Object>> entries = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < classNames.length; i++) {
            final Map<String, Object> entry = new HashMap<String, Object>();
            entry.put("label", classNames[i]);
            entry.put("icon", i);
            entries.add(entry);
        }
        final SimpleAdapter adapter = new SimpleAdapter(this, entries, R.layout.grid_item,
                new String[] { "label", "icon" }, new int[] { R.id.label, R.id.icon });
        adapter.setViewBinder(this);

        final GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    /**
     * Binds an entry's icon: the image view's tag is its position, and its icon is requested from
     * the loader. Labels take the adapter's own binding.
     */
    @Override
    public boolean setViewValue(final View view, final Object data, final String textRepresentation) {
        if (!(view instanceof ImageView)) {
            return false;
        }
        final ImageView imageView = (ImageView) view;
        final int position = (Integer) data;
        imageView.setTag(position);

        final IconRequest request = new IconRequest(loader, (byte) 0);
        request.resourceId = position;
        request.callback = new SoftImageTarget(imageView, position);

        synchronized (loader.worker) {
            loader.queue.add(request);
            // A worker stops only once it finds the queue empty, so an empty queue means none is
            // running; a finished Thread can't start again.
            if (1 == loader.queue.size()) {
                if (Thread.State.NEW != loader.workerThread.getState()) {
                    loader.workerThread = new Thread(loader.worker);
                }
                loader.workerThread.start();
            }
        }
        return true;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        ActivityLauncher.launchActivity(this, classNames[position], classNames[position]);
    }

    @Override
    protected void onDestroy() {
        loader.recycleArray();
        super.onDestroy();
    }
}
