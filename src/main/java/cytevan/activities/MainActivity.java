/*
 * Runs the app's main screen: a map on which the user starts and stops trail recording, saves a
 * finished trail as a named map snapshot, reopens saved trails and shares them, alongside banner
 * and interstitial ads and a purchase that removes them. Recording happens in TrailTrackerService.
 * The activity binds to it between onStart and onStop, replays its points list when it connects or
 * resumes, and receives each new point as a local broadcast only between onResume and onPause.
 * Locations arriving through the LocationTracker callbacks move the arrow marker and recolor the
 * my-location button. The public flags tracking, hasFirstFix, hasSavedTrail and serviceBound carry
 * state between callbacks, and updateTrackingUi must run after they change so the buttons match.
 */
package cytevan.activities;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import b.n.b.b0;

import c.a.a.a.k;
import c.a.a.a.v;
import c.a.a.a.w;
import c.c.b.a.a.v.a.h2;
import c.c.b.a.a.v.a.k0;
import c.c.b.a.e.m.m;
import c.c.b.a.h.a.xd0;
import c.c.b.a.h.h.s;
import c.c.b.a.i.i.g;
import c.c.b.a.i.i.i;
import c.c.b.a.i.l;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.dialog.BaseActivity;
import app.ui.dialog.DeleteTrailListener;
import app.util.timer.BlinkTimer;
import app.trail.db.Trail;
import app.dialogs.ContextHolder;
import app.dialogs.ConfirmDialog;
import app.dialogs.InputDialogListener;
import app.trails.SavedTrailsFragment;
import app.maps.overlay.NavigationMarkerAdder;
import app.maps.overlay.NumberedMarkers;
import app.maps.overlay.PolylineUpdater;
import app.location.LocationTracker;
import app.location.OfflineAdFallback;
import app.maps.AdSizeUpdater;
import app.maps.AdsManager;
import app.maps.DialogCallback;
import app.maps.FragmentManagerHolder;
import app.maps.InAppBilling;
import app.maps.InstallerInfo;
import app.maps.InterstitialCallback;
import app.maps.LocationHelper;
import app.maps.MapHelper;
import app.maps.MapOptions;
import app.maps.MapReadyCallback;
import app.maps.MarkerBitmapFactory;
import app.maps.PreferenceStore;
import app.maps.RestorePurchasesListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import cytevan.data.db.AppDatabase;
import cytevan.services.TrailTrackerService;
import studios.applab.mygpstrails.R;

/**
 * Location updates and provider changes arrive through LocationTracker.LocationCallback, blink
 * ticks through BlinkTimer.BlinkListener, the save-dialog name through InputCallback, and list
 * picks through SavedTrailsFragment.TrailListener. Button taps arrive through
 * View.OnClickListener. Each handler reads or changes the shared flags below.
 */
public class MainActivity extends BaseActivity implements LocationTracker.LocationCallback,
    View.OnClickListener, BlinkTimer.BlinkListener, InputDialogListener.InputCallback,
    SavedTrailsFragment.TrailListener, InAppBilling.BillingHost {

    public static final int DEFAULT_CODE = 0;

    /**
     * Collaborators are created once in onCreate. Most are built from this activity, preferences
     * or mapController, so onCreate builds them in dependency order and none may be read before it
     * runs.
     */
    public PreferenceStore preferences;
    public LocationHelper locationChecker;
    public LocationTracker locationProviders;
    public MapHelper mapController;
    public NavigationMarkerAdder navigationMarker;
    public NumberedMarkers routeDrawer;
    public PolylineUpdater polylineUpdater;
    public BlinkTimer blinkTimer;
    public AdsManager adManager;
    public InAppBilling billingManager;
    public FragmentManagerHolder fragmentNavigator;
    public MapOptions fileStorage;
    public AppDatabase database;
    public InstallerInfo storeLinks;
    public Toolbar toolbar;
    public FloatingActionButton myLocationFab, startTrackingFab, pauseTrackingFab, stopTrackingFab,
        shareTrailFab;
    /**
     * hasFirstFix turns true on the first onLocationChanged and is never reset in this class, so
     * after that the blinking stays off and the tint can turn green. tracking starts from
     * TrailTrackerService.isRunning. serviceBound is set only in onServiceConnected and is cleared
     * before every unbindService here. hasSavedTrail together with savedTrail decides whether the
     * share button may be shown.
     */
    public boolean hasFirstFix = false, permissionDenied = false, serviceBound = false, tracking =
        false, hasSavedTrail = false;
    /**
     * Holds the trail that was just saved or opened. It is set together with hasSavedTrail and
     * cleared by startTracking. onClick reads its mapSnapPath when the share button is tapped.
     */
    public Trail savedTrail;
    public TrailTrackerService trackerService;
    public MenuItem removeAdsItem;
    /**
     * Holds the most recent location, which focusOnLastLocation uses to redraw the arrow after the
     * map is cleared. It is null until the first location arrives.
     */
    public Location lastLocation;
    public ContextHolder aboutDialog;

    /**
     * Handles each action_trail_location_point broadcast registered in onResume. It reads the
     * lat_lng extra, extends the live trail line and adds a numbered marker for that point.
     */
    public BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LatLng point = intent.getParcelableExtra("lat_lng");
            //Append the new point to the trail polyline
            MapHelper mapHelper = polylineUpdater.mapHelper;
            // Without a map the line is left alone, but the marker below is still added to
            // routeDrawer, so routeDrawer.count still grows.
            if (mapHelper.googleMap != null) {
                g polyline = mapHelper.polyline;
                List<LatLng> points;
                // The current point list is read back from the polyline, the new point is
                // appended, and the whole list is written back in one call. A RemoteException at
                // either step is rethrown wrapped in i.
                try {
                    points = polyline.a.j();
                } catch (RemoteException e) {
                    throw new i(e);
                }
                points.add(point);
                m.g(points, "points must not be null");
                try {
                    polyline.a.P2(points);
                } catch (RemoteException e) {
                    throw new i(e);
                }
            }
            routeDrawer.addMarker(point);
        }
    };

    /**
     * Builds every collaborator and wires up the UI. Order matters because later objects take
     * earlier ones: adManager and billingManager need preferences, and navigationMarker,
     * routeDrawer and polylineUpdater all share mapController.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // Seeding tracking from the service's static flag means a recreated activity shows the
        // stop button while a recording is still running, even before any binding completes.
        tracking = TrailTrackerService.isRunning;

        //Create reference to map and create an instance of map helper
        SupportMapFragment mapFragment = (SupportMapFragment) B()
            .H(R.id.map);

        // Created first because the ad, billing and map helpers are all built from it.
        preferences = new PreferenceStore(this);
        adManager = new AdsManager(this, preferences);
        //Set up the banner ad unless the ads were removed
        AdsManager ads = adManager;
        ViewGroup bannerContainer = findViewById(R.id.fl_banner_ad);
        // The banner is built only while ads have not been removed, so adView stays null
        // otherwise; onPause and onResume check for that null. The request is not loaded inline:
        // AdSizeUpdater is posted to the container, so it runs later on the UI thread with the
        // adManager, the container and the request.
        if (!ads.preferences.isAdsRemoved()) {
            ads.adView = new c.c.b.a.a.h(ads.context);
            ads.adView.setAdUnitId(ads.context.getString(R.string.admob_banner_ad_unit_id));
            bannerContainer.addView(ads.adView);
            c.c.b.a.a.h adView = ads.adView;
            adView.setAdListener(new OfflineAdFallback(adView, ads.preferences));
            c.c.b.a.a.e.a_2 requestBuilder = new c.c.b.a.a.e.a_2();
            c.c.b.a.a.e adRequest = new c.c.b.a.a.e(requestBuilder);
            bannerContainer.post(new AdSizeUpdater(ads, bannerContainer, adRequest));
        }
        //Load the interstitial ad unless the ads were removed
        if (!adManager.preferences.isAdsRemoved()) {
            // The interstitial is requested only while ads are not removed, and its result is
            // delivered to an InterstitialCallback built around adManager. The showInterstitial
            // calls on saving, discarding and opening a trail come later.
            c.c.b.a.a.e.a_2 requestBuilder = new c.c.b.a.a.e.a_2();
            c.c.b.a.a.e adRequest = new c.c.b.a.a.e(requestBuilder);
            Context context = adManager.context;
            c.c.b.a.a.w.a_2.a(context, context.getString(R.string.admob_interstitial_ad_unit_id),
                adRequest, new InterstitialCallback(adManager));
        }
        billingManager = new InAppBilling(this, preferences);
        //Build the billing client
        InAppBilling billing = billingManager;
        // A missing purchase listener fails fast with IllegalArgumentException before any client
        // is created. startConnection must run after billingClient is assigned, because onDestroy,
        // onResume and the remove-ads item all cast that field to c.a.a.a.d_2 and use it.
        k purchasesListener = billing.purchaseListener;
        if (purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        billing.billingClient = new c.a.a.a.d_2(true, this, purchasesListener);
        billingManager.startConnection();
        storeLinks = new InstallerInfo(this);
        aboutDialog = new ContextHolder(this);

        // The map arrives asynchronously, so mapController.googleMap is null until
        // MapReadyCallback runs. Every direct use of googleMap in this class is guarded by a null
        // check for that reason.
        mapController = new MapHelper(mapFragment, preferences);
        //Request the map asynchronously
        MapReadyCallback readyCallback = new MapReadyCallback(mapController);
        m.d("getMapAsync must be called on the main thread.");
        m.g(readyCallback, "callback must not be null.");
        c.c.b.a.i.m fragmentDelegate = mapFragment.V;
        c.c.b.a.f.c_2 mapDelegate = fragmentDelegate.a;
        // If the fragment's delegate already exists, the callback is handed to it at once inside a
        // c.c.b.a.i.k. Otherwise it is added to h on the fragment's delegate instead. A
        // RemoteException is rethrown wrapped in i.
        if (mapDelegate != null) {
            l lifecycleDelegate = (l) mapDelegate;
            try {
                lifecycleDelegate.b.r0(new c.c.b.a.i.k(readyCallback));
            } catch (RemoteException e) {
                throw new i(e);
            }
        } else {
            fragmentDelegate.h.add(readyCallback);
        }
        navigationMarker = new NavigationMarkerAdder(this, mapController);
        routeDrawer = new NumberedMarkers(mapController, new MarkerBitmapFactory
            (this));
        polylineUpdater = new PolylineUpdater(mapController);
        // The toolbar is passed to F().x. It later serves as the anchor view for the map-type
        // context menu opened from the options menu.
        toolbar = findViewById(R.id.toolbar);
        F().x(toolbar);
        // storeLinks must exist before locationChecker, and locationChecker before
        // locationProviders, because each is constructed from the previous one.
        locationChecker = new LocationHelper(this, storeLinks);
        locationProviders = new LocationTracker(this, locationChecker);
        blinkTimer = new BlinkTimer(this);
        database = AppDatabase.getInstance(this);
        fileStorage = new MapOptions(this);
        fragmentNavigator = new FragmentManagerHolder(B());

        //register floating action buttons for onClickEvents
        myLocationFab = findViewById(R.id.fabMyLocation);
        // All five floating buttons share this activity as their listener, and onClick tells them
        // apart by view id.
        myLocationFab.setOnClickListener(this);
        startTrackingFab = findViewById(R.id.fabStartTracking);
        startTrackingFab.setOnClickListener(this);
        pauseTrackingFab = findViewById(R.id.fabPauseTracking);
        pauseTrackingFab.setOnClickListener(this);
        stopTrackingFab = findViewById(R.id.fabStopTracking);
        stopTrackingFab.setOnClickListener(this);
        shareTrailFab = findViewById(R.id.fabShareTrial);
        shareTrailFab.setOnClickListener(this);
    }

    /**
     * Binding uses BIND_AUTO_CREATE and is requested whenever the flag is false. serviceBound
     * itself turns true only when onServiceConnected runs, so the flag stays false until the
     * connection is actually delivered.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!serviceBound) {
            bindService(new Intent(this, TrailTrackerService.class), serviceConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Unbinds only if the connection was established, and clears the flag first, the same way
     * stopTracking does. Because both paths check and clear before unbinding, they never unbind
     * the same connection twice.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (serviceBound) {
            serviceBound = false;
            unbindService(serviceConnection);
            System.out.println("MainActivity unbindService: unbounded");
        }
    }

    //End the connection to the billing service
    @Override
    public void onDestroy() {
        // Ends the billing connection before super.onDestroy. It calls d.a(), then clears c_4 and
        // sets b on connection g while holding connection.a. It unbinds g only if both g and f are
        // non-null, and finally nulls f and shuts down and drops executor r.
        c.a.a.a.c_2 billingClient = billingManager.billingClient;
        // Null when the client was never created, in which case there is nothing to end.
        if (billingClient != null) {
            c.a.a.a.d_2 clientImpl = (c.a.a.a.d_2) billingClient;
            try {
                clientImpl.d.a();
                if (clientImpl.g != null) {
                    v connection = clientImpl.g;
                    synchronized (connection.a) {
                        connection.c_4 = null;
                        connection.b = true;
                    }
                }
                if (clientImpl.g != null && clientImpl.f != null) {
                    c.c.b.a.h.h.i.e("BillingClient", "Unbinding from service.");
                    clientImpl.e.unbindService(clientImpl.g);
                    clientImpl.g = null;
                }
                clientImpl.f = null;
                ExecutorService executor = clientImpl.r;
                if (executor != null) {
                    executor.shutdownNow();
                    clientImpl.r = null;
                }
            } catch (Exception e) {
                // Any exception during teardown is logged rather than rethrown. The finally block
                // sets field a to 3 whether or not teardown finished, so super.onDestroy still
                // runs after an exception.
                c.c.b.a.h.h.i.g("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                clientImpl.a = 3;
            }
        }
        super.onDestroy();
    }

    /**
     * onServiceConnected keeps the service from the LocalBinder and sets serviceBound. When
     * TrailTrackerService.isRunning is true, it replaces the polyline with the service's points
     * and adds a marker for each, so a trail recorded before this connection is shown in full.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            TrailTrackerService.LocalBinder binder = (TrailTrackerService.LocalBinder) iBinder;
            trackerService = binder.getService();
            serviceBound = true;
            if (TrailTrackerService.isRunning) {
                polylineUpdater.setPoints(trackerService.points);
                routeDrawer.addMarkers(trackerService.points);
            }
            System.out.println("MainActivity onServiceConnected: bounded");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            serviceBound = false;
            System.out.println("MainActivity onServiceDisconnected: unbounded");
        }
    };

    /**
     * The first location stops the blinking started by centerOnMyLocation and refreshes the
     * buttons so the tint can turn green. Later locations skip this block.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (!hasFirstFix) {
            hasFirstFix = true;
            blinkTimer.stop();
            updateTrackingUi();
        }
        lastLocation = location;
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        float bearing = location.getBearing();
        // The latest point is kept on navigationMarker so that centerOnMyLocation can pan back to
        // it.
        navigationMarker.latLng = point;
        c.c.b.a.i.i.d_2 marker = navigationMarker.marker;
        // When a marker is already on the map, it is moved to the point and rotated to the
        // location's bearing, and then mapController.moveCamera follows it. Each RemoteException
        // is rethrown wrapped in i.
        if (marker != null) {
            //Move the existing marker and rotate it to the bearing
            try {
                marker.a.K3(point);
            } catch (RemoteException e) {
                throw new i(e);
            }
            try {
                marker.a.X(bearing);
            } catch (RemoteException e) {
                throw new i(e);
            }
            navigationMarker.mapHelper.moveCamera(point);
        } else {
            // With no marker yet, addArrowMarker draws one. If the map is ready, a camera update
            // built from the point and 16.0 is also applied, so the first location both creates
            // the marker and repositions the view.
            navigationMarker.addArrowMarker(point, bearing);
            MapHelper mapHelper = navigationMarker.mapHelper;
            if (mapHelper.googleMap != null) {
                c.c.b.a.i.a_2 cameraUpdate = c.c.b.a.d.a_2.w(point, 16.0F);
                c.c.b.a.i.b_2 googleMap = mapHelper.googleMap;
                try {
                    m.g(cameraUpdate, "CameraUpdate must not be null.");
                    googleMap.a.A2(cameraUpdate.a);
                } catch (RemoteException e) {
                    throw new i(e);
                }
            }
        }
    }

    /**
     * Whichever provider was disabled, this stops the blinking and removes both the GPS and
     * network listeners. updateTrackingUi then recomputes the icon and tint from the current
     * permission and GPS state.
     */
    @Override
    public void onProviderDisabled(String provider) {
        blinkTimer.stop();
        locationChecker.stopUpdates(locationProviders.gpsListener);
        locationChecker.stopUpdates(locationProviders.networkListener);
        updateTrackingUi();
    }

    /**
     * Updates are not requested again here; only the buttons are refreshed. centerOnMyLocation is
     * the place that requests updates again.
     */
    @Override
    public void onProviderEnabled(String provider) {
        updateTrackingUi();
    }

    /**
     * Each blink tick swaps the my-location button between the my_location and location_searching
     * drawables, depending on the on flag.
     */
    @Override
    public void onStateChanged(boolean on) {
        Drawable icon = b.b.a_2.d(this,
            on ? R.drawable.ic_baseline_my_location_24
                : R.drawable.ic_baseline_location_searching_24);
        myLocationFab.setImageDrawable(icon);
    }

    /**
     * Starting needs both location permission and GPS. When both hold, any shown saved trail is
     * dropped and the map is cleared before the service starts, so the new recording begins on an
     * empty map with only the arrow redrawn at the last location.
     */
    public final void startTracking() {
        if (locationChecker.hasLocationPermission() && locationChecker.isGpsEnabled()) {
            hasSavedTrail = false;
            savedTrail = null;
            mapController.clearMap();
            focusOnLastLocation();
            // Bind to LocalService
            if (!serviceBound) {
                bindService(new Intent(this, TrailTrackerService.class),
                    serviceConnection, Context.BIND_AUTO_CREATE);
            }
            //Start the tracking service
            Intent intent = new Intent(this, TrailTrackerService.class);
            // From Android O on, the service is started through b.i.c.a_2.e.a with this context;
            // earlier versions call startService directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                b.i.c.a_2.e.a(this, intent);
            } else {
                startService(intent);
            }
            tracking = true;
            updateTrackingUi();
            return;
        }
        // Without permission, a request for ACCESS_FINE_LOCATION goes out with code 2, and
        // onRequestPermissionsResult calls startTracking again if it is granted. With permission
        // but GPS off, the location-disabled dialog is shown instead. Nothing is started in either
        // case.
        if (!locationChecker.hasLocationPermission()) {
            //request for permission
            b.i.b.a_2.d((Activity) locationChecker.context,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
        } else if (!locationChecker.isGpsEnabled()) {
            locationChecker.showLocationDisabledDialog();
        }
    }

    /**
     * Stops recording. It clears tracking, unbinds if bound, stops the service, and flushes
     * routeDrawer's markers, then refreshes the buttons. The map is not cleared in this method.
     */
    public final void stopTracking() {
        tracking = false;
        // Unbind from the service
        if (serviceBound) {
            serviceBound = false;
            unbindService(serviceConnection);
            System.out.println("MainActivity unbindService: unbounded");
        }
        stopService(new Intent(this, TrailTrackerService.class));
        routeDrawer.flushMarkers();
        updateTrackingUi();
    }

    /**
     * Recomputes the button states from permission, GPS and the flags. The tint is green only with
     * permission, GPS and a first location, while the icon needs only permission and GPS. For
     * example, GPS on but no location yet gives a gray button with the my-location icon; GPS off
     * gives gray with the location-disabled icon whether or not a location was seen.
     */
    public final void updateTrackingUi() {
        boolean gpsEnabled = locationChecker.hasLocationPermission() && locationChecker
            .isGpsEnabled();
        ColorStateList colorStateList = ColorStateList.valueOf(b.i.c.a_2.b(this,
            gpsEnabled && hasFirstFix ? R.color.green : R.color.gray));
        Drawable image = b.b.a_2.d(this,
            gpsEnabled ? R.drawable.ic_baseline_my_location_24
                : R.drawable.ic_baseline_location_disabled_24);
        myLocationFab.setBackgroundTintList(colorStateList);
        myLocationFab.setImageDrawable(image);

        // While tracking, start is swapped for stop and sharing is hidden. Otherwise start comes
        // back, and the share button is shown only when a saved trail exists; without one it is
        // left in its current state.
        if (tracking) {
            startTrackingFab.setVisibility(View.GONE);
            stopTrackingFab.setVisibility(View.VISIBLE);
            shareTrailFab.hide(null, true);
        } else {
            if (hasSavedTrail) {
                shareTrailFab.show(null, true);
            }
            startTrackingFab.setVisibility(View.VISIBLE);
            stopTrackingFab.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on view id. The pause button has no action in this method.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.fabMyLocation) {
            centerOnMyLocation();
        } else if (i == R.id.fabStartTracking) {
            startTracking();
        } else if (i == R.id.fabPauseTracking) {

        } else if (i == R.id.fabStopTracking) {
            // The stop button opens its menu on a plain tap. Registering, opening and then
            // unregistering in sequence shows the stop-tracking menu once, without leaving the
            // button registered for long-press menus.
            registerForContextMenu(view);
            openContextMenu(view);
            unregisterForContextMenu(view);
        } else if (i == R.id.fabShareTrial && !savedTrail.mapSnapPath.isEmpty()) {
            //code to share file
            InstallerInfo links = storeLinks;
            // savedTrail is set whenever the share button is shown. mapSnapPath is empty when the
            // JPEG could not be written, and then there is nothing to share.
            File file = new File(savedTrail.mapSnapPath);
            // The file is exposed as a content URI under the authority made of the package name
            // plus .provider. For example, package a.b gives authority a.b.provider.
            Uri uri = FileProvider.a(links.context,
                links.context.getApplicationContext().getPackageName() + ".provider").b(file);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/jpeg");
            // Nothing happens when no app can receive a JPEG send. Otherwise each app matching the
            // send intent is granted read and write access to the URI before the chooser starts.
            if (shareIntent.resolveActivity(links.context.getPackageManager()) != null) {
                Intent chooserIntent = Intent
                    .createChooser(shareIntent, links.context.getString(R.string.share_trail_via));
                // Grant permission to all apps that can receive the intent
                List<ResolveInfo> resInfoList = links.context.getPackageManager().queryIntentActivities
                    (shareIntent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    links.context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                links.context.startActivity(chooserIntent);
            }
        }
    }

    /**
     * Two menus share this hook. The stop button gets the stop-tracking menu with a header, and
     * any other registered view, which here is the toolbar from the map-type item, gets the
     * map-type menu.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        super.onCreateContextMenu(menu, view, info);
        int menuResource = R.menu.context_menu_map_type;
        MenuInflater inflater = getMenuInflater();
        if (view.getId() == R.id.fabStopTracking) {
            menuResource = R.menu.context_menu_stop_tracking;
            menu.setHeaderTitle(getString(R.string.stop_tracking));
        }
        inflater.inflate(menuResource, menu);
    }

    /**
     * Handles both menus built in onCreateContextMenu. The four map-type items set the numeric
     * type, save_trail opens the name dialog, and stop_without_saving discards the recording. The
     * result of super is returned in every case.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        //Map types: 1 normal, 2 satellite, 3 terrain, 4 hybrid
        if (item.getItemId() == R.id.normal) {
            mapController.setMapType(1);
        } else if (item.getItemId() == R.id.hybrid) {
            mapController.setMapType(4);
        } else if (item.getItemId() == R.id.satellite) {
            mapController.setMapType(2);
        } else if (item.getItemId() == R.id.terrain) {
            mapController.setMapType(3);
        } else if (item.getItemId() == R.id.save_trail) {
            //Dialog listener to capture event after name completion
            InputDialogListener listener = new InputDialogListener(this);
            //supply custom view dialog_save_trail.xml
            View inputLayout = getLayoutInflater().inflate(R.layout.dialog_save_trail, null);
            // The same listener receives both the save and cancel clicks; it is set as params.g
            // and params.i beside their labels.
            b.b.c.g.a_2 builder = new b.b.c.g.a_2(listener.context);
            AlertController.b_2 params = builder.a;
            params.n = inputLayout;
            params.d = "Save trail";
            // Add action buttons
            params.f = params.a.getText(R.string.save);
            params.g = listener;
            params.h = params.a.getText(R.string.cancel);
            params.i = listener;
            params.j = false;
            b.b.c.g dialog = builder.a();
            // Show the keyboard when the dialog opens
            dialog.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();

            // The positive button is read from the dialog after show and starts disabled. A
            // ButtonEnabler built around it is attached to the name field, whose view is also
            // stored on listener.input.
            Button positiveButton = dialog.e.o;
            positiveButton.setEnabled(false);
            InputDialogListener.ButtonEnabler enabler = listener.new ButtonEnabler(positiveButton);
            listener.input = inputLayout.findViewById(R.id.name);
            listener.input.addTextChangedListener(enabler);
        } else if (item.getItemId() == R.id.stop_without_saving) {
            // Discarding still shows the interstitial first. stopTracking then unbinds and stops
            // the service without building or storing any Trail.
            adManager.showInterstitial();
            stopTracking();
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Saves the current recording under the entered name. With zero points it only shows a toast
     * and returns, and tracking keeps running. Otherwise it frames the trail, flushes markers and
     * requests a snapshot. The Trail is built and stored only inside the snapshot callback, so a
     * failed snapshot saves nothing.
     */
    @Override
    public void onInputSubmitted(final String name) {
        // The interstitial is shown before the empty check, so even an empty save attempt shows
        // it.
        adManager.showInterstitial();
        if (trackerService.points.size() == 0) {
            Toast.makeText(this, R.string.nothing_to_save, Toast.LENGTH_LONG).show();
            return;
        }
        //Save the map if it has points on it
        mapController.zoomToPoints(trackerService.points);
        // zoomToPoints runs before flushing and before the snapshot is requested below, so the
        // view is set first.
        routeDrawer.flushMarkers();
        //Snap a picture as soon as created
        MapHelper.MapCallback callback = new MapHelper.MapCallback() {
            @Override
            public void onSnapshotTaken(Bitmap bitmap) {
                // A null bitmap, which comes from a failed snapshot or from having no map, only
                // shows the error toast and leaves tracking running. A real bitmap stops tracking
                // first, then writes the image and stores the trail.
                Toast toast;
                //handle bitmap saving here
                if (bitmap != null) {
                    stopTracking();
                    //Set up the file dir for storing file
                    String mapsPath = fileStorage.context.getExternalFilesDir(null).getAbsolutePath()
                        + File.separator + "maps";
                    // Images go into a maps folder under the app's external files directory. For
                    // example, a files directory of /x/files gives /x/files/maps.
                    File sdCardDirectory = new File(mapsPath);
                    // Create the storage directory if it does not exist
                    if (!sdCardDirectory.exists()) {
                        // The folder and an empty .nomedia file are created only when the folder
                        // is missing. The .nomedia marker keeps media scanners from listing the
                        // snapshots. A failure to write it is only printed.
                        sdCardDirectory.mkdir();
                        File noMediaFile = new File(sdCardDirectory, ".nomedia");
                        try {
                            FileOutputStream out = new FileOutputStream(noMediaFile);
                            out.flush();
                            out.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        System.out.println(sdCardDirectory.getPath());
                    }
                    //name the file after the current time
                    long time = System.currentTimeMillis();
                    // The same timestamp names the file and is stored in the Trail. For example, a
                    // time of 12345 gives maps/12345.jpg and a Trail with time 12345.
                    String jpegName = time + ".jpg";
                    File file = new File(sdCardDirectory, jpegName);
                    //try to save image to file
                    boolean saved = false;
                    // The image is written as a JPEG at quality 100, and the bitmap is recycled
                    // once written, so it must not be used afterwards. saved turns true only after
                    // every step in the block succeeds.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                        bitmap.recycle();
                        saved = true;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // On a failed write the trail is still saved, with an empty mapSnapPath;
                    // onClick checks for that before sharing.
                    String mapSnap = "";
                    if (saved) {
                        mapSnap = file.getPath();
                    }
                    // The Trail is built from trackerService.points. hasSavedTrail and savedTrail
                    // are set before updateTrackingUi runs, so the refresh can show the share
                    // button.
                    Trail trail = new Trail(name, trackerService.points, mapSnap, time);
                    hasSavedTrail = true;
                    savedTrail = trail;
                    //Save to the db
                    AppDatabase.instance.getTrailDao().insert(trail);
                    updateTrackingUi();
                    toast = Toast.makeText(MainActivity.this, R.string.success_trail_save, Toast
                        .LENGTH_LONG);
                } else {
                    toast = Toast.makeText(MainActivity.this, R.string
                        .error_unable_to_save_trail, Toast.LENGTH_LONG);
                }
                toast.show();
            }
        };
        // A progress dialog covers the wait. When a map exists, DialogCallback receives the dialog
        // together with mapController and the callback above.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.saving));
        progressDialog.show();
        c.c.b.a.i.b_2 googleMap = mapController.googleMap;
        // Without a map, the dialog is dismissed here and the callback runs directly with null,
        // which produces the error toast.
        if (googleMap != null) {
            DialogCallback snapshotCallback = new DialogCallback(mapController, progressDialog, callback);
            m.g(snapshotCallback, "Callback must not be null.");
            m.g(snapshotCallback, "Callback must not be null.");
            try {
                googleMap.a.M0(new c.c.b.a.i.n(snapshotCallback), null);
            } catch (RemoteException e) {
                throw new i(e);
            }
        } else {
            progressDialog.dismiss();
            callback.onSnapshotTaken(null);
        }
    }

    /**
     * The remove-ads item is kept in removeAdsItem and shown only while ads have not been removed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        removeAdsItem = menu.findItem(R.id.mi_remove_ads);
        //if the ads are removed hide the removeAd Purchase menu item
        removeAdsItem.setVisible(!preferences.isAdsRemoved());
        return super.onCreateOptionsMenu(menu);
    }

    //Process the options here selected from menu in actionbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch sits inside the menuAction block, so the remove-ads flow can break out
        // early and all paths still reach the call to super at the end.
        menuAction:
        {
            // Saved trails open as a SavedTrailsFragment placed on android.R.id.content over the
            // map. The transaction is checked against h, marked with g_3 and run with d(), and
            // onTrailSelected later pops it through the fragment manager.
            if (item.getItemId() == R.id.mi_saved_trails) {
                SavedTrailsFragment fragment = new SavedTrailsFragment();
                b0 fragmentManager = fragmentNavigator.fragmentManager;
                b.n.b.a_2 transaction = new b.n.b.a_2(fragmentManager);
                transaction.g(android.R.id.content, fragment, null, 1);
                if (!transaction.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.g_3 = true;
                transaction.i = null;
                transaction.d();
            } else if (item.getItemId() == R.id.mi_map_type) {
                // This uses the same tap approach as the stop button: the toolbar is registered
                // only long enough to open the map-type menu.
                registerForContextMenu(toolbar);
                openContextMenu(toolbar);
                unregisterForContextMenu(toolbar);
            } else if (item.getItemId() == R.id.mi_rate) {
                InstallerInfo links = storeLinks;
                if (links.installerPackageName != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + links.packageName));
                        links.context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id="
                            + links.packageName));
                        links.context.startActivity(intent);
                    }
                }
            } else if (item.getItemId() == R.id.mi_share_app) {
                // Sharing sends the store web link as plain text, and only when
                // installerPackageName is set and some app resolves the intent; otherwise nothing
                // happens.
                InstallerInfo links = storeLinks;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                if (links.installerPackageName != null) {
                    intent.putExtra(Intent.EXTRA_TEXT,
                        "http://play.google.com/store/apps/details?id=" + links.packageName);
                    if (intent.resolveActivity(links.packageManager) != null) {
                        Intent chooserIntent = Intent.createChooser(intent,
                            links.context.getString(R.string.share_app_via));
                        links.context.startActivity(chooserIntent);
                    }
                }
            } else if (item.getItemId() == R.id.mi_remove_ads) {
                //Launch the billing flow for removing the ads
                InAppBilling billing = billingManager;
                // Launches the remove_ads purchase, and only once productDetails holds at least
                // one entry. The offer token is taken from a() on the details when that is
                // non-null, and the requireNonNull checks below throw if either the details or the
                // token is missing.
                Map<String, c.a.a.a.h> productDetailsMap = billing.productDetails;
                if (productDetailsMap != null && productDetailsMap.size() > 0) {
                    c.a.a.a.f.a_2.a_3 paramsBuilder = new c.a.a.a.f.a_2.a_3();
                    c.a.a.a.h removeAdsDetails = billing.productDetails.get("remove_ads");
                    paramsBuilder.a = removeAdsDetails;
                    if (removeAdsDetails.a() != null) {
                        paramsBuilder.b = removeAdsDetails.a().a;
                    }
                    Objects.requireNonNull(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                    Objects.requireNonNull(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                    c.a.a.a.f.a_2 productParams = new c.a.a.a.f.a_2(paramsBuilder);
                    ArrayList<c.a.a.a.f.a_2> paramsList = new ArrayList<>();
                    paramsList.add(productParams);
                    // The parameter list always holds exactly one entry here, so the product-type
                    // and package-name loops compare that single entry only against itself.
                    ArrayList<c.a.a.a.f.a_2> productParamsCopy = new ArrayList<>(paramsList);
                    boolean hasProducts = !productParamsCopy.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    c.a.a.a.f.a_2 firstParams = productParamsCopy.get(0);
                    for (int index = 0; index < productParamsCopy.size(); index++) {
                        c.a.a.a.f.a_2 currentParams = productParamsCopy.get(index);
                        if (currentParams == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (index != 0 && !currentParams.a.d.equals(firstParams.a.d)
                            && !currentParams.a.d.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                    String firstPackageName = firstParams.a.b();
                    for (c.a.a.a.f.a_2 currentParams : productParamsCopy) {
                        if (!firstParams.a.d.equals("play_pass_subs") && !currentParams.a.d.equals("play_pass_subs")
                            && !firstPackageName.equals(currentParams.a.b())) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    // flowParams.a is true only when the product's b() is non-empty. Fields b, c,
                    // d.a and d.b stay null or zero, and TextUtils.isEmpty(null) is true, so
                    // hasOldPurchase is 0, hasExternalTransaction is false, and the either-or
                    // check cannot throw.
                    c.a.a.a.f flowParams = new c.a.a.a.f();
                    flowParams.a = hasProducts && !productParamsCopy.get(0).a.b().isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                    if (hasOldPurchase != 0 && hasExternalTransaction) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    c.a.a.a.f.b_2 updateParams = new c.a.a.a.f.b_2();
                    updateParams.a = null;
                    updateParams.b = 0;
                    flowParams.d = updateParams;
                    flowParams.f = new ArrayList<>();
                    flowParams.g = false;
                    flowParams.e = s.p(productParamsCopy);
                    c.a.a.a.c_2 billingClient = billing.billingClient;
                    Activity activity = (Activity) billing.context;
                    c.a.a.a.d_2 clientImpl = (c.a.a.a.d_2) billingClient;
                    c.a.a.a.g result;
                    // There are three exits. break launchFailed jumps to clientImpl.c(result) with
                    // the result chosen at that point. break notReady first sets result to w.j and
                    // then reaches the same call. break menuAction skips both, once after the
                    // purchase screen starts and once after an error response has already been
                    // reported.
                    launchFailed:
                    {
                        notReady:
                        {
                            // clientImpl.a() gates the whole launch; when it is false, control
                            // falls out of notReady and w.j is reported.
                            if (clientImpl.a()) {
                                ArrayList skuDetailsList = new ArrayList<>();
                                skuDetailsList.addAll(flowParams.f);
                                s productParamsList = flowParams.e;
                                Iterator skuIterator = skuDetailsList.iterator();
                                SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                                c.c.b.a.h.h.q productIterator = (c.c.b.a.h.h.q) productParamsList.iterator();
                                c.a.a.a.f.a_2 firstProduct = (c.a.a.a.f.a_2) (productIterator.hasNext() ? productIterator.next() : null);
                                if (skuDetails != null) {
                                    throw null;
                                }
                                c.a.a.a.h productDetails = firstProduct.a;
                                String productId = productDetails.c_4;
                                String productType = productDetails.d;
                                // Capability checks run in order, and the first one that fails
                                // decides the result: subscriptions need h, extra params need j,
                                // several SKUs need n, and product details need o.
                                if (productType.equals("subs") && !clientImpl.h) {
                                    c.c.b.a.h.h.i.f("BillingClient", "Current client doesn't support subscriptions.");
                                    result = w.l;
                                    break launchFailed;
                                }
                                // Extra params count as present when any of b, c, d.b, a or g is
                                // set. Here only flowParams.a can be true, so a product with a
                                // non-empty b() requires j.
                                if ((flowParams.b == null && flowParams.c == null && flowParams.d.b == 0
                                    && !flowParams.a && !flowParams.g ? 0 : 1) != 0 && !clientImpl.j) {
                                    c.c.b.a.h.h.i.f("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                    result = w.f;
                                    break launchFailed;
                                }
                                if (skuDetailsList.size() > 1 && !clientImpl.n) {
                                    c.c.b.a.h.h.i.f("BillingClient",
                                        "Current client doesn't support multi-item purchases.");
                                    result = w.m;
                                    break launchFailed;
                                }
                                if (!productParamsList.isEmpty() && !clientImpl.o) {
                                    c.c.b.a.h.h.i.f("BillingClient",
                                        "Current client doesn't support purchases with ProductDetails.");
                                    result = w.o;
                                    break launchFailed;
                                }
                                Callable callable;
                                // With j set, a request bundle is built and launched through
                                // c.a.a.a.m with the chosen API version. Otherwise c.a.a.a.n is
                                // used with only the product id and type.
                                if (clientImpl.j) {
                                    boolean pendingSupported = clientImpl.k;
                                    boolean pendingEnabled = clientImpl.p;
                                    boolean alternativeBilling = clientImpl.q;
                                    String libraryVersion = clientImpl.b;
                                    int logLevel = c.c.b.a.h.h.i.a;
                                    // Each optional entry goes into the bundle only when its value
                                    // is set. For this purchase that leaves the library version,
                                    // the pending and alternative flags when enabled, the token
                                    // lists, the package name and any proxy package.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                                    int prorationMode = flowParams.d.b;
                                    if (prorationMode != 0) {
                                        bundle.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                        bundle.putString("accountId", flowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                        bundle.putString("obfuscatedProfileId", flowParams.c);
                                    }
                                    if (flowParams.g) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(flowParams.d.a)) {
                                        bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("originalExternalTransactionId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    if (pendingSupported && pendingEnabled) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (alternativeBilling) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    if (!skuDetailsList.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        Iterator detailsIterator = skuDetailsList.iterator();
                                        if (detailsIterator.hasNext()) {
                                            Objects.requireNonNull((SkuDetails) detailsIterator.next());
                                            throw null;
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (skuDetailsList.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                            if (1 < skuDetailsList.size()) {
                                                Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                                throw null;
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        // skuDetailsList is empty because flowParams.f is empty,
                                        // so this branch runs. Each product adds its offer token
                                        // and its f token when non-empty, and from the second
                                        // product on its id and type go in as additional SKUs.
                                        // With the single remove_ads product, additionalSkus stays
                                        // empty and is left out.
                                        ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerTokens = new ArrayList<>();
                                        for (int index = 0; index < productParamsList.size(); index++) {
                                            c.a.a.a.f.a_2 currentParams = (c.a.a.a.f.a_2) productParamsList.get(index);
                                            c.a.a.a.h currentDetails = currentParams.a;
                                            if (!currentDetails.f.isEmpty()) {
                                                skuDetailsTokens.add(currentDetails.f);
                                            }
                                            offerTokens.add(currentParams.b);
                                            if (index > 0) {
                                                additionalSkus.add(((c.a.a.a.f.a_2) productParamsList.get(index)).a.c_4);
                                                additionalSkuTypes.add(((c.a.a.a.f.a_2) productParamsList.get(index)).a.d);
                                            }
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // A bundle carrying offer tokens requires l; without it the
                                    // launch stops with w.n.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !clientImpl.l) {
                                        result = w.n;
                                        break launchFailed;
                                    }
                                    if (skuDetails != null) {
                                        throw null;
                                    }
                                    int hasSkuPackage;
                                    // hasSkuPackage records whether the first product's b() was
                                    // non-empty, and the API version choice below uses it.
                                    if (!TextUtils.isEmpty(firstProduct.a.b())) {
                                        bundle.putString("skuPackageName", firstProduct.a.b());
                                        hasSkuPackage = 1;
                                    } else {
                                        hasSkuPackage = 0;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // When the activity was started with a PROXY_PACKAGE extra,
                                    // that package and its versionName are added, with "package
                                    // not found" as the version when the lookup fails. A null
                                    // activity intent is only logged.
                                    Intent activityIntent = activity.getIntent();
                                    if (activityIntent == null) {
                                        c.c.b.a.h.h.i.f("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // Worked through: with o set and a non-empty product list, as
                                    // here, the version is 17. Otherwise 15 requires m and a
                                    // package name, 9 requires k, and 6 is the remaining case.
                                    int apiVersion = clientImpl.o && !productParamsList.isEmpty() ? 17
                                        : clientImpl.m && hasSkuPackage != 0 ? 15 : clientImpl.k ? 9 : 6;
                                    callable = new c.a.a.a.m(clientImpl, apiVersion, productId, productType, flowParams, bundle);
                                } else {
                                    callable = new c.a.a.a.n(clientImpl, productId, productType);
                                }
                                // The callable is submitted through clientImpl.f with 5000 and
                                // clientImpl.c_4, and the result is awaited here for at most 5000
                                // ms on the calling thread.
                                Future future = clientImpl.f(callable, 5000L, null, clientImpl.c_4);
                                try {
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    // A non-zero response code is logged, wrapped with its debug
                                    // message and reported through clientImpl.c, and then the
                                    // handler exits. Code 0 starts ProxyBillingActivity carrying
                                    // the BUY_INTENT PendingIntent from the response.
                                    int responseCode = c.c.b.a.h.h.i.a(response, "BillingClient");
                                    String debugMessage = c.c.b.a.h.h.i.d(response, "BillingClient");
                                    if (responseCode != 0) {
                                        c.c.b.a.h.h.i.f("BillingClient",
                                            "Unable to buy item, Error response code: " + responseCode);
                                        c.a.a.a.g errorResult = new c.a.a.a.g();
                                        errorResult.a = responseCode;
                                        errorResult.b = debugMessage;
                                        clientImpl.c(errorResult);
                                        break menuAction;
                                    }
                                    Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                                    proxyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity.startActivity(proxyIntent);
                                } catch (TimeoutException | CancellationException e) {
                                    // A timeout or cancellation reports w.k, while any other
                                    // exception breaks to notReady and reports w.j.
                                    c.c.b.a.h.h.i.g("BillingClient",
                                        "Time out while launching billing flow. Try to reconnect", e);
                                    result = w.k;
                                    break launchFailed;
                                } catch (Exception e) {
                                    c.c.b.a.h.h.i.g("BillingClient",
                                        "Exception while launching billing flow. Try to reconnect", e);
                                    break notReady;
                                }
                                c.a.a.a.g okResult = w.i;
                                break menuAction;
                            }
                        }
                        result = w.j;
                    }
                    clientImpl.c(result);
                }
            } else if (item.getItemId() == R.id.mi_privacy_policy) {//Open a link to privacy policy
                // Opens the policy document with a view intent. If no activity can handle it, the
                // exception is swallowed and nothing is shown.
                InstallerInfo links = storeLinks;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID/pub"));
                    links.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            } else if (item.getItemId() == R.id.mi_more_apps) {//Show developers other apps
                // Uses the same installer condition and market-then-web fallback as rating, but
                // searches by the publisher_name string.
                InstallerInfo links = storeLinks;
                if (links.installerPackageName != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://search?q=pub:"
                            + links.context.getString(R.string.publisher_name)));
                        links.context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        links.context.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("http://play.google.com/store/search?q=pub:"
                                + links.context.getString(R.string.publisher_name))));
                    }
                }
            } else if (item.getItemId() == R.id.mi_about) {
                // Builds the about dialog with its version line. If the package lookup fails,
                // versionName stays null and the text ends in "null" after the version label and a
                // space.
                ContextHolder about = aboutDialog;
                LayoutInflater layoutInflater = ((Activity) about.context).getLayoutInflater();
                String versionName = null;
                View view = layoutInflater.inflate(R.layout.dialog_about, null);
                TextView versionView = view.findViewById(R.id.version);
                StringBuilder builder = new StringBuilder()
                    .append(about.context.getString(R.string.version)).append(" ");
                Context context = about.context;
                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                try {
                    versionName = packageManager.getPackageInfo(packageName, 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                versionView.setText(builder.append(versionName).toString());
                b.b.c.g.a_2 dialogBuilder = new b.b.c.g.a_2(about.context);
                dialogBuilder.a.n = view;
                dialogBuilder.a().show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Code 1 only records the outcome in permissionDenied, which onResume checks before requesting
     * location again. Code 2 is the one startTracking uses, and a grant retries it. An empty
     * grantResults array counts as denied for code 1 and does nothing for code 2.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
        grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //permission was granted
                permissionDenied = false;
            } else {
                //permission denied
                permissionDenied = true;
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Begin tracking the location
                startTracking();
            }
        }
    }

    /**
     * Requests GPS updates if none are registered, adding network updates only before the first
     * location. It then either pulses the button while waiting for a first location or pans to the
     * last one. For example, with no location yet and GPS off, neither the blinking nor the pan
     * runs.
     */
    public final void centerOnMyLocation() {
        if (!locationChecker.locationRegistered) {
            locationChecker.requestUpdates(LocationManager.GPS_PROVIDER, locationProviders.gpsListener);
            if (!hasFirstFix) {
                locationChecker.requestUpdates(LocationManager.NETWORK_PROVIDER, locationProviders
                    .networkListener);
            }
        }
        if (!hasFirstFix && locationChecker.hasLocationPermission() && locationChecker
            .isGpsEnabled()) {
            //start pulsing my location button
            // Stop first so only one blink runnable is ever queued.
            blinkTimer.stop();
            blinkTimer.handler.post(blinkTimer.tick);
        } else if (hasFirstFix) {
            //Pan the map to center current location
            LatLng latLng = navigationMarker.latLng;
            if (latLng != null) {
                navigationMarker.mapHelper.moveCamera(latLng);
            }
        }
    }

    /**
     * The banner's remote manager gets B() here, paired with z() in onResume, and a
     * RemoteException there is only logged. After that, the camera target is stored, location
     * updates stop, and the point receiver is removed.
     */
    @Override
    public void onPause() {
        super.onPause();
        AdsManager ads = adManager;
        if (ads.adView != null && !ads.preferences.isAdsRemoved()) {
            h2 adClient = ads.adView.c_4;
            try {
                k0 adManagerProxy = adClient.i;
                if (adManagerProxy != null) {
                    adManagerProxy.B();
                }
            } catch (RemoteException e) {
                xd0.i("#007 Could not call remote method.", e);
            }
        }

        //Saving the last location on the map
        c.c.b.a.i.b_2 googleMap = mapController.googleMap;
        LatLng position;
        if (googleMap != null) {
            CameraPosition cameraPosition;
            try {
                cameraPosition = googleMap.a.z2();
            } catch (RemoteException e) {
                throw new i(e);
            }
            position = cameraPosition.target;
        } else {
            position = null;
        }
        // The camera target is stored as two floats, so the cast from double keeps about seven
        // significant digits; for example, 51.123456789 becomes roughly 51.12346. With no map,
        // nothing is stored.
        if (position != null) {
            preferences.preferences.edit().putFloat("latitude", (float) position.latitude).apply();
            preferences.preferences.edit().putFloat("longitude", (float) position.longitude).apply();
        }
        // Both location listeners stop while paused. onResume restarts them through
        // centerOnMyLocation only when updates had been requested and permission was not denied.
        locationChecker.stopUpdates(locationProviders.gpsListener);
        locationChecker.stopUpdates(locationProviders.networkListener);
        //Unregister the location receiver from the local broadcasts
        b.r.a.a_2 bm = b.r.a.a_2.a(this);
        // Mirrors the registration in onResume under the same lock. The receiver's record list is
        // removed from b and each record is marked through d; for each of the filter's actions,
        // the receiver's entries are removed from c, and an action is dropped from c once its list
        // is empty. Loops run backwards so that removing by index skips nothing.
        synchronized (bm.b) {
            ArrayList<b.r.a.a_2.c_2> filters =
                bm.b.remove(locationReceiver);
            if (filters != null) {
                for (int i = filters.size() - 1; i >= 0; i--) {
                    b.r.a.a_2.c_2 filter = filters.get(i);
                    filter.d = true;
                    for (int index = 0; index < filter.a.countActions(); index++) {
                        String action = filter.a.getAction(index);
                        ArrayList<b.r.a.a_2.c_2> entries = bm.c.get(action);
                        if (entries != null) {
                            for (int j = entries.size() - 1; j >= 0; j--) {
                                b.r.a.a_2.c_2 receiverEntry = entries.get(j);
                                if (receiverEntry.b == locationReceiver) {
                                    receiverEntry.d = true;
                                    entries.remove(j);
                                }
                            }
                            if (entries.size() <= 0) {
                                bm.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resumes the banner with z(), restores purchases, and refreshes the buttons. It then restarts
     * location if updates were requested, re-registers the point receiver, and catches up any
     * trail points that arrived while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdsManager ads = adManager;
        if (ads.adView != null && !ads.preferences.isAdsRemoved()) {
            h2 adClient = ads.adView.c_4;
            try {
                k0 adManagerProxy = adClient.i;
                if (adManagerProxy != null) {
                    adManagerProxy.z();
                }
            } catch (RemoteException e) {
                xd0.i("#007 Could not call remote method.", e);
            }
        }
        //Restore the purchase of the inapp billing
        InAppBilling billing = billingManager;
        // The restore query for inapp purchases goes through clientImpl.f with restoreListener.
        // Failure branches hand restoreListener a result and c.c.b.a.h.h.b_2.g: w.j when
        // clientImpl.a() is false, and clientImpl.d() when f returns null.
        c.a.a.a.c_2 billingClient = billing.billingClient;
        RestorePurchasesListener restoreListener = new RestorePurchasesListener(billing);
        c.a.a.a.d_2 clientImpl = (c.a.a.a.d_2) billingClient;
        c.a.a.a.g result;
        if (!clientImpl.a()) {
            result = w.j;
            c.c.b.a.h.h.h emptyPurchases = s.d;
            restoreListener.a(result, c.c.b.a.h.h.b_2.g);
        } else if (TextUtils.isEmpty("inapp")) {
            c.c.b.a.h.h.i.f("BillingClient", "Please provide a valid product type.");
            result = w.e;
            c.c.b.a.h.h.h emptyPurchases = s.d;
            restoreListener.a(result, c.c.b.a.h.h.b_2.g);
        } else if (clientImpl.f(new c.a.a.a.r(clientImpl, "inapp", restoreListener), 30000L,
            new c.a.a.a.o(restoreListener), clientImpl.b()) == null) {
            result = clientImpl.d();
            c.c.b.a.h.h.h emptyPurchases = s.d;
            restoreListener.a(result, c.c.b.a.h.h.b_2.g);
        }
        updateTrackingUi();
        //Resume location updates if they were requested and permission was not denied
        if (locationChecker.locationRequested && !permissionDenied) {
            centerOnMyLocation();
        }
        b.r.a.a_2 bm = b.r.a.a_2.a(this);
        IntentFilter filter = new IntentFilter("action_trail_location_point");
        // Register under the same lock that onPause uses to unregister. The receiver gets one
        // record, which is added both to its own list and to the list for each action of the
        // filter. Points are therefore received only between onResume and onPause.
        synchronized (bm.b) {
            //Create a receiver update object to be inserted in the receivers list
            b.r.a.a_2.c_2 entry = new b.r.a.a_2.c_2(filter, locationReceiver);
            //get list of all filters in this receiver
            ArrayList<b.r.a.a_2.c_2> filters = bm.b.get(locationReceiver);
            if (filters == null) {
                filters = new ArrayList<b.r.a.a_2.c_2>(1);
                bm.b.put(locationReceiver, filters);
            }
            filters.add(entry);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<b.r.a.a_2.c_2> entries = bm.c.get(action);
                if (entries == null) {
                    entries = new ArrayList<b.r.a.a_2.c_2>(1);
                    bm.c.put(action, entries);
                }
                entries.add(entry);
            }
        }
        // After a stop onServiceConnected replays the trail. After a pause alone the service is
        // still bound, so the points broadcast while paused are drawn here.
        if (serviceBound && TrailTrackerService.isRunning) {
            polylineUpdater.setPoints(trackerService.points);
            // Only points past routeDrawer.count get markers, so points already marked are
            // skipped. For example, with count 5 and 8 points, markers are added for indices 5, 6
            // and 7.
            for (int i = routeDrawer.count; i < trackerService.points.size(); i++) {
                routeDrawer.addMarker(trackerService.points.get(i));
            }
        }
    }

    /**
     * Opening a saved trail while recording asks first, through a ConfirmDialog with a
     * DeleteTrailListener for this activity and that trail. Otherwise the saved-trails fragment is
     * popped from the back stack, the trail is drawn at once, and the buttons are refreshed.
     */
    @Override
    public void onTrailSelected(Trail trail) {
        if (tracking) {
            //Ask to stop the current trail
            new ConfirmDialog(this).configure(
                "",
                getString(R.string.message_stop_tracking),
                getString(R.string.cancel),
                getString(R.string.yes),
                null,
                new DeleteTrailListener(this, trail));
        } else {
            //pop the item back from backstack
            b0 fragmentManager = fragmentNavigator.fragmentManager;
            fragmentManager.A(fragmentManager.new m(null, -1, 0), false);
            showTrail(trail);
            updateTrackingUi();
        }
    }

    /**
     * Shows a saved trail. It shows the interstitial, sets the saved-trail flags that allow
     * sharing, clears the map and redraws the arrow at the last location, then draws the line and
     * markers and frames all points.
     */
    public final void showTrail(Trail trail) {
        adManager.showInterstitial();
        hasSavedTrail = true;
        savedTrail = trail;
        mapController.clearMap();
        focusOnLastLocation();
        polylineUpdater.setPoints(trail.points);
        routeDrawer.addMarkers(trail.points);
        routeDrawer.flushMarkers();
        mapController.zoomToPoints(trail.points);
    }

    /**
     * Both callers run this right after clearMap to put the arrow back at the last known location
     * and bearing. Before the first location, lastLocation is null and nothing is drawn.
     */
    public final void focusOnLastLocation() {
        if (lastLocation != null) {
            LatLng point = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            navigationMarker.addArrowMarker(point, lastLocation.getBearing());
        }
    }
}
