/*
 * Wallpaper browser: a Gallery of thumbnails drives a large preview decoded off the UI thread, and
 * two buttons either set the selected image as the system wallpaper or copy it into the Downloads
 * folder. onCreate seeds SharedPreferences from string resources, then a single Firebase read
 * replaces those settings, or stores the local defaults remotely when no entry exists.
 * Interstitial ads are gated on several stored values: a non-empty "mayor", "airplane" shows below
 * the "bending" cap, fewer than 3 daily clicks, and the locked flag that onResume clears. thumbIds
 * and resourceIds are filled in parallel and indexed by gallery position.
 */
package com.alderio.wallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class societies extends Activity implements AdapterView.OnItemSelectedListener,
        View.OnClickListener {

    String note;
    /**
     * Set after an ad is shown. It blocks more ads and new preview loads until onResume clears it.
     */
    boolean locked;
    SharedPreferences prefs;
    FirebaseDatabase database;
    /**
     * Drawn once per onCreate in the range 1..100 and reused in the Firebase callback, so the
     * local and remote threshold checks compare against the same draw.
     */
    long roll;
    RemoteConfig config;
    SharedPreferences.Editor editor;
    boolean paused;
    private Gallery gallery;
    private ImageView wallpaperView;
    /**
     * The bitmap now in the preview. It is recycled when a newer decode replaces it.
     */
    private Bitmap currentBitmap;
    private ArrayList<Integer> thumbIds;
    private ArrayList<Integer> resourceIds;
    /**
     * The preview decode in progress. It is cancelled when the selection changes or the activity
     * is destroyed.
     */
    private WallpaperLoader loader;
    /**
     * Counts adapter getView calls. It resets to 0 each time it reaches the "riders" value.
     */
    int viewCount = 0;

    public societies() {
    }

    /**
     * Static setters let WallpaperLoader write the outer instance's private fields.
     */
    static void setCurrentBitmap(societies instance, Bitmap bitmap) {
        instance.currentBitmap = bitmap;
    }

    static void setLoader(societies instance, WallpaperLoader wallpaperLoader) {
        instance.loader = wallpaperLoader;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the adapter is attached, so getCount already sees the filled id lists.
        initLists();

        setContentView(R.layout.sketch);

        try {
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        gallery = findViewById(R.id.overnight);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.formed).setOnClickListener(this);
        findViewById(R.id.pigeon).setOnClickListener(this);
        wallpaperView = findViewById(R.id.reforms);
        viewCount = 0;
        // The preferences file name is the same resource string used to build the database path
        // "VC" + name.
        prefs = this.getSharedPreferences(
                this.getString(R.string.departing), Context.MODE_PRIVATE);
        config = new RemoteConfig();
        config.ninety = this.getString(R.string.scheme);
        config.brass = this.getString(R.string.ordinances);
        // Long.parseLong throws NumberFormatException if any of these numeric resources is not a
        // plain integer.
        config.melodies = Long.parseLong(this.getString(R.string.bharat));
        config.september = Long.parseLong(this.getString(R.string.pitambar));
        config.find = Long.parseLong(this.getString(R.string.dharmveer));
        config.raksha = Long.parseLong(this.getString(R.string.vagina));
        config.exit = Long.parseLong(this.getString(R.string.sucked));
        config.satyajit = this.getString(R.string.pathways);
        config.bracelet = this.getString(R.string.amazingly);
        config.bride = this.getString(R.string.stokes);
        config.opinions = this.getString(R.string.pottery);

        editor = prefs.edit();
        editor.putLong("uptown", prefs.getLong("traded", 0) + 1);
        // Per-launch counters start at zero. "airplane" counts ads shown and is compared against
        // the "bending" cap.
        editor.putLong("airplane", 0);
        editor.putLong("providers", 0);
        editor.putLong("introduces", 0);
        editor.putLong("wallace", 0);
        editor.putLong("tested", 0);
        editor.putString("witness", config.ninety);
        editor.putString("mayor", config.brass);
        editor.putLong("calculus", config.melodies);
        editor.putLong("bending", config.september);
        editor.putLong("riders", config.find);
        editor.putLong("mail", config.raksha);
        editor.putLong("trojans", config.exit);
        editor.putString("reprint", config.satyajit);
        editor.putString("millions", config.bracelet);
        editor.putString("softcover", config.bride);
        editor.putString("vineyard", config.opinions);

        InterstitialAds.resetCount();
        // Example: with melodies 30, a roll of 45 zeroes "bending" so no ad loads on this launch,
        // while a roll of 20 keeps the configured cap. In effect about melodies percent of
        // launches get ads.
        roll = new Random().nextInt(100) + 1;
        if (roll > config.melodies) {
            editor.putLong("bending", 0);
        }
        // apply updates the in-memory preferences at once, so the reads just below see the values
        // put above.
        editor.apply();

        if ((InterstitialAds.getDailyClicks(this) < 3)) {
            // "mayor" was written just above, so the null default is not what getString returns
            // here.
            if (!prefs.getString("mayor", null).equals("")) {
                if (prefs.getLong("bending", 0) != 0 || prefs.getLong("providers", 0) != 0) {
                    InterstitialAds.setNetwork(prefs.getString("witness", null));
                    InterstitialAds.load(prefs.getString("mayor", null),
                            this);
                }
            }
        }
        // firebase
        try {
            // Firebase is used only when Play services report SUCCESS. Otherwise the resource
            // defaults stay in effect.
            if (isGooglePlayServicesAvailable(this)) {
                database = FirebaseDatabase.getInstance();
                // A single-value listener fires once, so remote settings are applied at most once
                // per onCreate.
                database.getReference("VC" + this.getString(R.string.departing)).addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                Log.e("ContentValues", "configuration is fetched");
                                RemoteConfig configuration = dataSnapshot.getValue(RemoteConfig.class);
                                if (configuration != null) {
                                    editor = prefs.edit();
                                    editor.putLong("traded", prefs.getLong("openCount", 0) + 1);
                                    editor.putLong("airplane", 0);
                                    editor.putLong("providers", 0);
                                    editor.putString("witness", configuration.ninety);
                                    editor.putString("mayor", configuration.brass);
                                    editor.putLong("calculus", configuration.melodies);
                                    editor.putLong("bending", configuration.september);
                                    editor.putLong("riders", configuration.find);
                                    editor.putLong("mail", configuration.raksha);
                                    editor.putLong("trojans", configuration.exit);
                                    editor.putString("reprint", configuration.satyajit);
                                    editor.putString("millions", configuration.bracelet);
                                    editor.putString("softcover", configuration.bride);
                                    editor.putString("vineyard", configuration.opinions);
                                    // The same roll decides again against the remote threshold. A
                                    // failed roll also zeroes "mail".
                                    if (roll > configuration.melodies) {
                                        editor.putLong("bending", 0);
                                        editor.putLong("mail", 0);
                                    }
                                    editor.apply();
                                    if ((InterstitialAds.getDailyClicks(societies.this)
                                            < 3)) {
                                        if (!prefs.getString("mayor", null).equals("")) {
                                            // Unlike the checks in onCreate and onResume, this
                                            // reload test ignores "providers".
                                            if (prefs.getLong("bending", 0) != 0) {
                                                InterstitialAds.setNetwork(prefs.getString("witness", null));
                                                InterstitialAds.load(prefs.getString("mayor", null), societies.this);
                                            }
                                        }
                                    }
                                } else {
                                    // No remote entry exists yet, so the local defaults built from
                                    // resources are stored as the initial remote configuration.
                                    database
                                            .getReference("VC" + societies.this.getString(R.string.departing))
                                            .setValue(config);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError error) {
                                Log.e("ContentValues", "Failed to read app title value.",
                                        error.toException());
                            }
                        });
            }
        } catch (Exception e) {
            // Any exception during Firebase setup is swallowed, and the activity keeps running on
            // the resource defaults.
            System.out.println("Exception occurred");
        }

    }

    /**
     * Streams the full-size raw resource for the selected position into the system wallpaper.
     * Result and reporting happen only if no IOException is thrown. A failure is only logged.
     */
    private void applyWallpaper(int position) {
        try {
            setWallpaper(getResources().openRawResource(resourceIds.get(position)));
            setResult(RESULT_OK);
            reportWallpaperSet();
        } catch (IOException e) {
            Log.e("driver System", "ziyad to set wallpaper: " + e);
        }
    }

    /**
     * Shows at most one interstitial per resume. Example: with airplane 1 and bending 2 an ad is
     * shown and airplane becomes 2, so the next call fails the first test unless "providers" is
     * non-zero. "enabled" must also be below 1.
     */
    private void tryShowAd() {
        if ((prefs.getLong("airplane", 0) < prefs.getLong("bending", 0))
                || (prefs.getLong("providers", 0) != 0)) {
            if (prefs.getLong("enabled", 0) < 1) {
                if (InterstitialAds.isLoaded()) {
                    if ((InterstitialAds.getDailyClicks(this) < 3)) {
                        if (!locked) {
                            // The first comma-separated item of "vineyard" must parse as a long,
                            // or NumberFormatException is thrown.
                            InterstitialAds.showAfterWait(Long.parseLong(prefs.getString("vineyard", "").split(",")[0]));
                            editor = prefs.edit();
                            editor.putLong("airplane", prefs.getLong("airplane", 0) + 1);
                            editor.putLong("stand", prefs.getLong("produces", 0) + 1);
                            editor.apply();
                            locked = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves each name in two string arrays to a drawable id and skips names with no matching
     * drawable (id 0). Positions in resourceIds and thumbIds line up only when every name in both
     * arrays resolves.
     */
    private void loadIds(Resources resources, String packageName, int rId, int nId) {
        String[] extras = resources.getStringArray(rId);
        for (String extra : extras) {
            int res = resources.getIdentifier(extra, "drawable", packageName);
            if (res != 0) {
                resourceIds.add(res);
            }
        }
        extras = resources.getStringArray(nId);
        for (String extra1 : extras) {
            int res = resources.getIdentifier(extra1, "drawable", packageName);
            if (res != 0) {
                thumbIds.add(res);
            }
        }
    }

    private void initLists() {
        thumbIds = new ArrayList<>(24);
        resourceIds = new ArrayList<>(24);
        loadIds(getResources(), this.getApplication().getPackageName(), R.array.colchester,
                R.array.normal);
    }

    /**
     * Stores the success message under "incoming", bumps the session and total set counters, then
     * opens the firefox activity.
     */
    public void reportWallpaperSet() {
        editor = prefs.edit();
        editor.putString("incoming", "Your wallpaper is set successfully.");
        editor.putLong("introduces", prefs.getLong("introduces", 0) + 1);
        editor.putLong("burnett", prefs.getLong("burnett", 0) + 1);
        editor.apply();
        startActivity(new Intent(societies.this, firefox.class));
    }

    /**
     * Same flow as reportWallpaperSet, but the message names the download folder and the download
     * counters are bumped.
     */
    public void reportWallpaperDownloaded() {
        editor = prefs.edit();
        editor.putString("incoming",
                "Your wallpaper is downloaded at Download/" + this.getString(R.string.shesh) + ".");
        editor.putLong("wallace", prefs.getLong("wallace", 0) + 1);
        editor.putLong("google", prefs.getLong("google", 0) + 1);
        editor.apply();
        startActivity(new Intent(societies.this, firefox.class));
    }

    @Override
    public void onClick(View v) {
        // Both buttons act on whatever position the gallery has selected at that moment.
        switch (v.getId()) {
            case R.id.formed: {
                applyWallpaper(gallery.getSelectedItemPosition());
                break;
            }
            case R.id.pigeon:
                saveWallpaper(gallery.getSelectedItemPosition());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        InterstitialAds.destroy();
        super.onDestroy();

        // A finished task needs no cancel. An unfinished one is stopped so it does not post into a
        // destroyed activity.
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel(true);
            loader = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            // cancelLoad also asks BitmapFactory to abort the decode, not just the task.
            loader.cancelLoad();
        }
        // While an ad is pending no new preview decode starts, so the preview stays on the last
        // loaded image.
        if (!locked) {
            loader = (WallpaperLoader) new WallpaperLoader(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Runs after onCreate as well, so on first launch the ad load request can be made twice before
     * Firebase answers.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        locked = false;
        if (InterstitialAds.getDailyClicks(this) < 3) {
            if (!prefs.getString("mayor", null).equals("")) {
                if (prefs.getLong("bending", 0) != 0 || prefs.getLong("providers", 0) != 0) {
                    InterstitialAds.setNetwork(prefs.getString("witness", null));
                    InterstitialAds.load(prefs.getString("mayor", null), this);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Ad results are forwarded to InterstitialAds. super is not called.
        InterstitialAds.onResult(requestCode, resultCode, intent);
    }

    /**
     * Decodes one full-size wallpaper at ARGB_8888 in the background and installs it in the
     * preview only if neither the task nor the decode was cancelled.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;
        societies activity;

        WallpaperLoader(societies owner) {
            this.activity = owner;
            this.options = new BitmapFactory.Options();
            this.options.inDither = false;
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelLoad() {
            // This sets options.mCancel, which onPostExecute checks alongside isCancelled.
            this.options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... positionArgs) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(this.activity.getResources(),
                        this.activity.resourceIds.get(positionArgs[0]), this.options);
            } catch (OutOfMemoryError ex) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result == null) {
                return;
            }
            if (!isCancelled() && !this.options.mCancel) {
                // The old bitmap is recycled before it is replaced, so only one full-size preview
                // stays in memory.
                if (this.activity.currentBitmap != null) {
                    this.activity.currentBitmap.recycle();
                }
                ImageView image = this.activity.wallpaperView;
                image.setImageBitmap(result);
                societies.setCurrentBitmap(this.activity, result);
                Drawable drawable = image.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                image.postInvalidate();
                // Clearing the field marks that no load is running, so the next selection skips
                // cancelLoad.
                societies.setLoader(this.activity, null);
                return;
            }
            // A decode that finished after cancellation is never shown, so its bitmap is freed
            // here.
            result.recycle();
        }
    }
    /**
     * Adapter whose count is the number of thumbnails. Item and id are simply the position.
     */
    private class ImageAdapter extends BaseAdapter {
        societies activity;
        private LayoutInflater inflater;

        ImageAdapter(societies context) {
            this.activity = context;
            this.inflater = context.getLayoutInflater();
        }

        public int getCount() {
            return this.activity.thumbIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image;
            // Increments the same field that activity.viewCount reads, because activity is the
            // outer instance. Example: with riders 5, the fifth getView call triggers tryShowAd
            // and resets the count. With riders 0 the count, at least 1 after the increment, never
            // matches.
            viewCount += 1;
            if (activity.viewCount == prefs.getLong("riders", 0)) {
                activity.tryShowAd();
                activity.viewCount = 0;
            }

            // A recycled view is reused, and only new cells are inflated from the item layout.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.monaco, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int thumbRes = activity.thumbIds.get(position);
            image.setImageResource(thumbRes);
            Drawable thumbDrawable = image.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                // A thumbnail that yields no drawable is logged with its resource id and position,
                // and its cell is still returned.
                Log.e("driver System", String.format("marital decoding thumbnail resId=%d for wallpaper #%d", thumbRes,
                        position));
            }
            return image;
        }
    }

    private void saveWallpaper(int position) {
        Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(resourceIds.get(position)));
        // The file name comes from the same array that fed resourceIds, so it matches the position
        // only when all names resolved.
        String wallpapername = getResources().getStringArray(R.array.colchester)[position];
        String realpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath();
        // Target folder: Downloads/<shesh string>. The file is <wallpaper name>.jpg.
        realpath += "/" + this.getString(R.string.shesh);

        createFolder(realpath);
        String path = realpath + "/" + wallpapername + ".jpg";
        File wallpaperFile = new File(path);
        int res = getResources().getIdentifier(wallpapername, "drawable", getPackageName());
        // The stream is reopened by name lookup, and its raw bytes are what get copied to the
        // file.
        InputStream iStream = getResources().openRawResource(res);

        try {
            copyToFile(iStream, wallpaperFile);
            reportWallpaperDownloaded();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the parent folders and the file, overwrites any old content in 1 KB chunks until
     * read returns 0 or less, and closes both streams even on failure. Media scanning happens only
     * after a copy that did not throw.
     */
    public void copyToFile(InputStream input, File output)
            throws IOException {
        output.getParentFile().mkdirs();
        output.createNewFile();
        FileOutputStream out = new FileOutputStream(output, false);
        try {
            byte[] buf = new byte[1024];
            int len;
            while ((len = input.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            input.close();
            out.close();
        }
        scanMedia(output);
    }

    /**
     * Inserts a MediaStore row pointing at the file's absolute path with the current time as
     * DATE_TAKEN, so image browsers can list the file.
     */
    private void scanMedia(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    /**
     * Returns true when the folder already exists or mkdirs creates it, and false after logging
     * when creation fails.
     */
    public static boolean createFolder(final String folderPath) {
        boolean ret = true;

        File file = new File(folderPath);

        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("amateur :: ", "clemson creating Image folder");
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. Any other status, such as missing or
     * outdated services, gives false.
     */
    public boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }
}
