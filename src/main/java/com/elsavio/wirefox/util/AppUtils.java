package com.elsavio.wirefox.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.elsavio.wirefox.model.AppModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads installed apps off the main thread and keeps the latest result in the static apps list
 * that filter() reads.
 */
public class AppUtils {
    public static ArrayList<AppModel> apps = new ArrayList();
    private Context mContext;
    private AppLoader appLoader;

    public AppUtils(Context context,AppLoader appLoader) {
        this.mContext = context;
        this.appLoader = appLoader;
    }

    /**
     * Each call creates a new single-thread executor, shut down after its one load. The list is
     * built and sorted on that thread, then handed to appLoader on the main looper.
     */
    public void load(boolean getSysPackages){
        SortedSet<String> selectedapps = PrefUtil.INSTANCE.getSelectedApps();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            ArrayList<AppModel> loaded = getInstalledApps(getSysPackages);
            // Selected apps go first; the stable sort keeps the alphabetical order within each group.
            Collections.sort(loaded, ((t0, t1) -> {
                if(selectedapps.contains(t0.pname) && !selectedapps.contains(t1.pname))
                {
                    return -1;
                }
                else if(!selectedapps.contains(t0.pname) && selectedapps.contains(t1.pname))
                {
                    return 1;
                }
                return   0;
            }));
            // Published only once sorted, so filter() never walks a list that is being sorted.
            apps = loaded;
            // Posting to the main looper lets onLoad update views directly.
            handler.post(()->appLoader.onLoad(apps));
        });
        // The thread ends once the load has run.
        executor.shutdown();


    }
    /**
     * Returns apps sorted by label, ignoring case. System packages are dropped unless
     * getSysPackages is true.
     */
    public ArrayList<AppModel> getInstalledApps(boolean getSysPackages) {
        ArrayList<AppModel> res = new ArrayList<>();
        List<ApplicationInfo> packs = mContext.getPackageManager().getInstalledApplications(0);
        for(int i=0;i < packs.size();i++) {
            ApplicationInfo p = packs.get(i);
            if ((!getSysPackages) && ((p.flags & ApplicationInfo.FLAG_SYSTEM) == 1) ) {
                continue ;
            }
            AppModel newInfo = new AppModel();
            newInfo.appname = p.loadLabel(mContext.getPackageManager()).toString();
            newInfo.pname = p.packageName;
            newInfo.icon = p.loadIcon(mContext.getPackageManager());
            res.add(newInfo);
        }
        Collections.sort(res,(t0, t1) -> t0.appname.compareToIgnoreCase(t1.appname));
        return res;
    }

    /**
     * Matches name as a substring of the label, both lowercased. An empty name returns every
     * entry, and before a load finishes the list is empty.
     */
    public static ArrayList<AppModel> filter(String name)
    {
        ArrayList<AppModel> filtered = new ArrayList<>();
        for (AppModel apk: apps) {
            if(apk.appname.toLowerCase().contains(name.toLowerCase()))
            {
                filtered.add(apk);
            }
        }
        return filtered;
    }

    public interface AppLoader
    {
        void onLoad(ArrayList<AppModel> apps);
    }


}
