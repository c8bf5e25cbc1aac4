/*
 * Acts on the answers of the app's dialogs, which all report to one listener and are told apart
 * only by their fragment tag. onResult dispatches on that tag: most branches act only on a
 * positive answer and then open the store, settings or a link, start an update download, reset
 * countdown and TTS data, or record a level's use. The download started for tag "i" reports back
 * to this same object, so onSuccess opens the saved APK and onFailure shows an error dialog. The
 * held activity supplies every context, fragment manager and intent launch.
 */
package com.drabedex.abs.ii.lib.application.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.countdown.CountdownConfig;
import com.drabedex.abs.ii.lib.countdown.LanguageNames;
import com.drabedex.abs.ii.lib.workout.database.levels.LevelDbAdapter;
import com.drabedex.abs.ii.lib.workout.levels.LevelId;
import com.drabedex.abs.ii.lib.levels.LevelLoader;
import com.drabedex.abs.ii.lib.levels.LevelNotFoundException;
import com.drabedex.abs.ii.lib.data.model.level.LevelRecord;
import com.drabedex.abs.ii.lib.application.AppVersionUpdater;
import com.drabedex.abs.ii.lib.screens.WorkoutFragment;
import com.drabedex.abs.ii.lib.fragment.dialog.MessageDialogFragment;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentSwitcher;
import com.drabedex.abs.ii.lib.settings.TtsSettingsFragment;
import com.drabedex.abs.ii.lib.settings2.PrefsDefaults;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.abs.lib.tts.SoundFileSource;
import com.drabedex.download.DownloadListener;
import com.drabedex.download.DownloadWithProgressTask;
import com.drabedex.task.countdown.settings.tts.listeners.TtsDataListener;
import com.drabedex.utils.system.android.AppSettings;
import com.drabedex.utils.system.android.fragment.dialog.DialogResultListener;
import com.drabedex.utils.update.NoVersionInfoException;
import com.drabedex.utils.update.VersionChecker;

import java.io.File;
import java.util.Locale;

public final class DialogResultHandler implements DownloadListener, DialogResultListener {
    private FragmentActivity activity;
    private SharedPreferences settings;

    public DialogResultHandler(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        this.settings = PreferenceManager.getDefaultSharedPreferences(fragmentActivity);
    }

    @Override
    public final void onResult(boolean positive, DialogFragment dialogFragment) {
        // A dialog without a tag is ignored entirely.
        if(dialogFragment.getTag() != null) {
            // The "launcher_a" tag is accepted but does nothing, so it never reaches the throwing
            // else branch.
            if(!"launcher_a".equals(dialogFragment.getTag())) {
                if("c".equals(dialogFragment.getTag())) {
                    // Only a negative answer opens the app settings; a positive one does nothing.
                    if(!positive)
                        AppSettings.openAppSettings(activity);
                } else if("h".equals(dialogFragment.getTag())) {
                    if (positive) {
                        // The market URI is tried first; any exception switches to the Play Store
                        // web URL, and a failure there is not caught.
                        try {
                            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                        }
                    }
                } else if("i".equals(dialogFragment.getTag())) {
                    if (positive) {
                        try {
                            // A pending update's link wins over the saved version info; the task
                            // gets this object as its listener, so its result arrives in onSuccess
                            // or onFailure below.
                            String url = AppVersionUpdater.pendingUpdate != null ? AppVersionUpdater.pendingUpdate.link : VersionChecker.getSavedVersionInfo(activity).link;
                            new DownloadWithProgressTask(url, LocalizedStrings.getString(ResourceIds.string.appVersionUtils_DownloadingLatestAppVersion,
                                    activity),
                                    this, activity).execute();
                        } catch (NoVersionInfoException e) {
                            // Without version info no download starts; the exception message is
                            // shown as a long toast instead.
                            e.printStackTrace();
                            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else if("o".equals(dialogFragment.getTag())) {
                    if (positive) {
                        // Preferences are reset before the refresh and applyLocale below, so both
                        // run on the reset data.
                        PrefsDefaults.resetCountdownData(activity);
                        new LanguageNames(activity).clearDefaults();
                        Fragment activeFragment = activity.getSupportFragmentManager().findFragmentById(ResourceIds.id.fragmentContainer);

                        // An empty container falls back to the fragment at android.R.id.content,
                        // the same lookup as FragmentLookup.findContentFragment.
                        if (activeFragment == null) {
                            activeFragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
                        }

                        if (activeFragment != null && activeFragment instanceof TtsSettingsFragment) {
                            ((TtsSettingsFragment) activeFragment).refreshSoundTexts();
                        }

                        // The locale is read from CountdownConfig only after the reset, so it
                        // reflects the reset settings.
                        applyLocale(new CountdownConfig().getLocale(activity));
                    }

                } else if("p".equals(dialogFragment.getTag())) {
                    if (positive) {
                        // Same as "o", except that localized names are copied into the preferences
                        // instead of clearing the language defaults, and English is forced as the
                        // locale.
                        PrefsDefaults.resetCountdownData(activity);
                        PrefsDefaults.copyLocalizedNamesToPrefs(activity);
                        Fragment activeFragment = activity.getSupportFragmentManager().findFragmentById(ResourceIds.id.fragmentContainer);

                        if (activeFragment == null) {
                            activeFragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
                        }

                        if (activeFragment != null && activeFragment instanceof TtsSettingsFragment) {
                            ((TtsSettingsFragment) activeFragment).refreshSoundTexts();
                        }

                        applyLocale(new Locale("en"));
                    }

                } else if("x".equals(dialogFragment.getTag())) {
                    // Both a positive answer and an "l" argument are required; the level index
                    // stored under "l" becomes a LevelId through fromIndex.
                    if (positive && (dialogFragment.getArguments() != null && dialogFragment.getArguments().containsKey("l"))) {
                        LevelId levelId = LevelId.fromIndex(dialogFragment.getArguments().getInt("l", 0));
                        try {
                            // For a stored level, the current time is stamped, the use count is
                            // raised by one, and the row is updated by its _id.
                            LevelRecord record = LevelLoader.loadLevel(levelId, activity);

                            record.lastUsedAt = System.currentTimeMillis();
                            record.useCount++;

                            new LevelDbAdapter(activity).update("levels", LevelDbAdapter.toContentValues(record),
                                    "_id = ? ", new String[]{Long.toString(record.id)});
                        } catch (LevelNotFoundException e) {
                            // A level with no row gets a new one whose creation and last-use times
                            // are the same instant and whose count is 1; a second confirmation
                            // then loads it and raises the count to 2.
                            LevelRecord record = new LevelRecord(levelId);
                            record.lastUsedAt = record.createdAt = System.currentTimeMillis();
                            record.useCount = 1;
                            new LevelDbAdapter(activity).insert("levels", LevelDbAdapter.toContentValues(record));
                        }
                    }
                } else if("y".equals(dialogFragment.getTag())) {
                    if (positive) {
                        Fragment activeFragment = activity.getSupportFragmentManager().findFragmentById(ResourceIds.id.fragmentContainer);

                        if (activeFragment == null) {
                            activeFragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
                        }

                        // This acts only when the shown fragment is a WorkoutFragment: it is
                        // reset, then FragmentSwitcher shows id 23 in the fragment container with
                        // an empty Bundle.
                        if (activeFragment != null && activeFragment instanceof WorkoutFragment) {
                            WorkoutFragment workoutEditFragment = (WorkoutFragment) activeFragment;
                            workoutEditFragment.reset();
                            FragmentSwitcher.show(23,
                                    workoutEditFragment.getActivity().findViewById(ResourceIds.id.fragmentContainer),
                                    workoutEditFragment.getActivity().getSupportFragmentManager(),
                                    workoutEditFragment.serviceHelper.getFragmentProvider(), new Bundle(), workoutEditFragment.getActivity());
                        }
                    }
                } else if("w".equals(dialogFragment.getTag())) {
                    if (positive) {
                        Context context = activity;
                        try {
                            // NO_HISTORY keeps the developer settings screen off the back stack
                            // once the user leaves it; any failure opens the app settings instead.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            AppSettings.openAppSettings(context);
                        }
                    }
                } else if("z".equals(dialogFragment.getTag())) {
                    if(positive) {
                        // The link target comes from the externalLinkUrl string resource.
                        Uri uri = Uri.parse(LocalizedStrings.getString(ResourceIds.string.externalLinkUrl, activity));
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                } else if("ab".equals(dialogFragment.getTag())) {
                    // This needs an "IntentLink" argument; if the view cannot be opened, the error
                    // is only printed and the user sees nothing.
                    if (positive && dialogFragment.getArguments() != null && dialogFragment.getArguments().containsKey("IntentLink")) {
                        try {
                            Uri uri = Uri.parse(dialogFragment.getArguments().getString("IntentLink"));
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if("r".equals(dialogFragment.getTag())) {
                    if(positive)
                        try {
                            // Unlike "h", only ActivityNotFoundException triggers the web
                            // fallback; any other exception propagates.
                            Uri uriMarket = Uri.parse("market://details?id=" + activity.getPackageName());
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, uriMarket));
                        } catch (ActivityNotFoundException anfe) {
                            Uri uriBrowser = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, uriBrowser));
                        }
                } else {
                    // Any other non-null tag throws, so every dialog reporting here must use one
                    // of the tags above or "launcher_a".
                    throw new IllegalArgumentException("Activity " + this.getClass().toString() +
                            " must implement OnDialogPositiveResultListener for tag " + dialogFragment.getTag());
                }
            }
        }
    }

    /**
     * Unlike the lookups in onResult, this falls back to the content fragment whenever the
     * container fragment is not a TtsDataListener, null included. If neither fragment qualifies,
     * nothing happens; otherwise the fragment receives a task from SoundFileSource.createTask
     * together with the locale.
     */
    private void applyLocale(Locale locale) {
        Fragment activeFragment = activity.getSupportFragmentManager().findFragmentById(ResourceIds.id.fragmentContainer);

        if (!(activeFragment instanceof TtsDataListener)) {
            activeFragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        }

        if (activeFragment instanceof TtsDataListener) {
            SoundFileSource soundFileSource = new SoundFileSource(activity);
            ((TtsDataListener) activeFragment).onTtsDataReady(soundFileSource.createTask(activity), locale);
        }
    }

    /**
     * Runs when the download started for tag "i" fails, and shows the failure message in a dialog
     * tagged "l".
     */
    @Override
    public final void onFailure() {
        MessageDialogFragment.newInstance(LocalizedStrings.getString(ResourceIds.string.appVersionUtils_DownloadingLatestAppVersionFailed,
                activity)).show(activity.getSupportFragmentManager(), "l");
    }

    /**
     * Opens the downloaded file through a file URI with the APK MIME type, which hands it to the
     * system installer.
     */
    @Override
    public final void onSuccess(String saveFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(saveFile)), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
