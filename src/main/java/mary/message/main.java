/*
 * Runs the app's one screen on the B4A activity runtime. The Android lifecycle callbacks at the
 * top forward to a process-wide BA object, which raises the lowercase event subs further down,
 * such as activity_create, clicks, touches and timer ticks. Messages are parsed from a
 * per-language text file in internal storage into _messages and listview1, and an HTTP job whose
 * result arrives in _jobdone refreshes that file. A second area builds scrollable menu pages at
 * runtime from four CSV assets and tracks them with the page stack in _mapstack. Most state lives
 * in static fields so it survives activity recreation, while _globals rebuilds the view wrappers
 * for each new instance.
 */
package mary.message;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance that last ran onCreate or onResume. onPause sets it to null, and every static
	 * event sub reaches its views through it, so those subs may only run while an instance is
	 * current.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a nonzero width. onCreate resets it, so each
	 * new instance waits for its own first layout pass before any event sub runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has run. afterFirstLayout passes it to
	 * that sub as the first-time flag and then clears it.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that every module's process globals are set only once per
     * process, however many instances are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created in onCreate by the first instance only and kept for the life of the process. Events,
	 * hooks and activity results are all dispatched through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the instance is not finishing, so that the next onCreate can finish that
     * stale instance. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists. Null means the BA has not been asked yet.
     * The next field does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public static String _pendingfilename = "";
public static List _apparitions40to1400list = null;
public static List _apparitions1400to1600list = null;
public static List _apparitions1600to1800list = null;
public static List _apparitions1800to_todaylist = null;
public static String[] _currentapparition40 = null;
public static String[] _currentapparition1400 = null;
public static String[] _currentapparition1600 = null;
public static String[] _currentapparition1800 = null;
public static RuntimePermissions _runtimepermissions = null;
public static Phone _phone = null;
/**
 * Holds the index of the last parsed message, not the count. _downloadmessages sets it to the
 * number of matches minus one, never below zero, and _updatecounterlabel adds one back for
 * display.
 */
public static int _messagecount = 0;
public static String _messagefilename = "";
public static String _currentmessage = "";
/**
 * One slot per parsed message, in file order. _process_globals allocates 3000 slots. Each language
 * setter presets slot 0, so some text can show before any file has been read.
 */
public static String[] _messages = null;
/**
 * Zero-based index of the message on screen. The pager buttons and the list keep it within 0 to
 * _messagecount, and the share flow reads it.
 */
public static int _currentmessageindex = 0;
/**
 * Records whether the text label or the list was showing. activity_create restores both views from
 * this flag and the next one when the activity is recreated in the same process.
 */
public static boolean _textpanelvisible = false;
public static boolean _listpanelvisible = false;
public static List _pendinglist = null;
public static String _language = "";
public static Timer _timer1 = null;
public static Timer _timer2 = null;
/**
 * Stays 0 when a stored file existed at startup, so _timer1_tick loads it after the splash. It is
 * set to 1 when activity_create already did the loading itself.
 */
public static int _startupphase = 0;
public static int _errorflag = 0;
public static String _zerostring = "";
public static int _spareinta = 0;
public static int _spareintb = 0;
/**
 * 0 means no swipe, 1 a left swipe (next message) and 2 a right swipe (previous message). It is
 * set while the finger moves and acted on when it lifts.
 */
public static int _swipeaction = 0;
public static int _touchstarty = 0;
public static int _labeltopattouch = 0;
public static int _touchstartx = 0;
/**
 * 1 while a touch gesture on panel7 is in progress. The first event of each gesture records the
 * start point and the label's top.
 */
public static int _touchactive = 0;
/**
 * When nonzero on recreation, activity_create also runs the splash-dismiss path through
 * _label12_click. _gestionemenubottoni sets it back to 0.
 */
public static int _menuopenstate = 0;
/**
 * Set to 1 by _gestionemenubottoni. From then on, opening the options panel also shows the share
 * label and its icon.
 */
public static int _shareenabled = 0;
public static String _downloadurlbase = "";
/**
 * Read flags per menu list and row, allocated 10 by 300 in _globals. _savesettings persists them
 * encrypted and _loadsettings replaces the whole array.
 */
public static int[][] _readflags = null;
/**
 * Splash animation length in milliseconds. It is also the interval of _timer1, so the timer's
 * first tick lands as the splash ends.
 */
public static int _animationduration = 0;
public static String _randommessagelabel = "";
public static String _lastmessagelabel = "";
public static String _searchlabel = "";
public static String _messageword = "";
public static String _counterword = "";
public static String _listword = "";
/**
 * Localized interface strings at fixed indexes, filled by the language setters and copied onto
 * views by _setlanguage. The setters leave index 0 unassigned.
 */
public static String[] _uitexts = null;
/**
 * Localized notices at fixed indexes: 1 is for a missing file or a failed download, 2 for a search
 * with no match, 5 and 6 for the new-message box, and 8 is the prefix of the shared text.
 */
public static String[] _noticetexts = null;
public static String _currentline = "";
public static String _remainingtext = "";
public static int _matchcount = 0;
public static int _separatorposition = 0;
/**
 * Menu page stack. Slot 0 holds the depth and slots 1 to depth hold page numbers, the newest last.
 * With 10 slots the depth can reach 9.
 */
public static int[] _mapstack = null;
/**
 * Set to 9999 whenever a page is built and to a page number when a map panel is placed on that
 * page.
 */
public static int _nextmap = 0;
/**
 * Next free y position on the page being built. It is read from the page's scroll view tag and
 * written back there after each entry.
 */
public static int _positiony = 0;
/**
 * Colours picked by index in _creatorit. activity_create fills them before the first menu page is
 * built.
 */
public static int[] _palette = null;
public Common __c = null;
public AnimationWrapper imageFadeAnimation = null;
public AnimationWrapper panelFadeAnimation = null;
public AnimationWrapper panelScaleAnimation = null;
public AnimationWrapper spareAnimation = null;
public AnimationWrapper hideAnimation = null;
public ScrollViewWrapper mainscrollview = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
public PanelWrapper _panel2 = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button2 = null;
public ButtonWrapper _button3 = null;
public ButtonWrapper _button4 = null;
public ButtonWrapper _button5 = null;
public ButtonWrapper _button6 = null;
public ButtonWrapper _button7 = null;
public ButtonWrapper _button8 = null;
public ButtonWrapper _button9 = null;
public ButtonWrapper _button10 = null;
public ButtonWrapper _button11 = null;
public EditTextWrapper _edittext2 = null;
public ListViewWrapper _listview1 = null;
public ByteConverter byteconverter = null;
public LabelWrapper _label6 = null;
public PanelWrapper _panel3 = null;
public PanelWrapper _panel5 = null;
public ImageViewWrapper _imageview1 = null;
public ImageViewWrapper _imageview2 = null;
public ImageViewWrapper _imageview4 = null;
public ImageViewWrapper _imageview5 = null;
public ImageViewWrapper _imageview7 = null;
public ImageViewWrapper _imageview8 = null;
public ImageViewWrapper _imageview9 = null;
public ImageViewWrapper _imageview10 = null;
public ImageViewWrapper _imageview11 = null;
public ImageViewWrapper _imageview12 = null;
public PanelWrapper _panel4 = null;
public PanelWrapper _panel6 = null;
public LabelWrapper _label9 = null;
public LabelWrapper _label10 = null;
public LabelWrapper _label8 = null;
public LabelWrapper _label7 = null;
public PanelWrapper _panel7 = null;
public LabelWrapper _label11 = null;
public PanelWrapper _panel1 = null;
public LabelWrapper _label12 = null;
public WebViewWrapper _webview1 = null;
public PanelWrapper _panel8 = null;
public LabelWrapper _label13 = null;
public LabelWrapper _label14 = null;
public LabelWrapper _label15 = null;
public LabelWrapper _label16 = null;
public LabelWrapper _label17 = null;
public LabelWrapper _label18 = null;
public LabelWrapper _label19 = null;
public PanelWrapper _panel9 = null;
public LabelWrapper _label20 = null;
public LabelWrapper _label21 = null;
public PanelWrapper _menucontainer = null;
/**
 * One scroll view per menu page number, 10 in all. A page whose view has height 0 is rebuilt on
 * its next entry.
 */
public ScrollViewWrapper[] _menuscrollviews = null;
public LabelWrapper _tmplabel = null;
public TypefaceWrapper _typefaceloaded = null;
public TypefaceWrapper _iconstypeface = null;
public WebViewWrapper _webviewmp = null;
public ImageViewWrapper _imageviewexit = null;
public httputils2service _httputils2service = null;
public checkat _checkat = null;
public starter _starter = null;

    /**
     * Creates the process BA on the first instance only. A later instance instead finishes the
     * stale instance that onPause remembered. Either way it then installs a fresh root layout and
     * waits for its first layout pass before raising any event.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "mary.message", "mary.message.main");
            processBA.loadHtSubs(getClass());
            // The device density is recorded once so layout scaling matches the screen.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (main).");
                activity.finish();
            }
        }
        // Marks the activity as paused until afterFirstLayout or ResumeMessage clears the flag,
        // because no event sub can run against views that do not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the previous instance's activity BA, so nothing reaches the old views before
        // afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        // WaitForLayout polls every 5 ms until the layout has a width. The runnable is also handed
        // to the starter helper, and it is posted here only when that call returns true.
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once per instance when the layout has a size, and only if this instance is still
     * current. It builds the activity BA, sets globals, and raises activity_create and then
     * activity_resume. It raises the resume event here because onResume skipped it while
     * activityBA was still null.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "mary.message", "mary.message.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts the id counter used for views created from now on, so ids for the new
            // layout begin again.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the BA is told about the new instance before the usual create path
            // runs.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "mary.message.main", processBA, activityBA, _activity,
                        Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals run at most once, but _globals runs for every new instance. That way
            // the view wrappers are fresh before activity_create loads the layout into them.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // onPause may have run while activity_create was executing. In that case this instance
            // is no longer current and no resume event is raised here.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is called through reflection so the menu is rebuilt on API
                // 11 and later, where the framework no longer builds it on every menu key press.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Collects menu items added from event subs. onCreateOptionsMenu turns them into real items,
     * and nothing appears if none were added.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * A registered hook may build the menu itself. Otherwise each collected item becomes a
     * MenuItem whose click raises its lowercase event name plus _click. The method returns true
     * only when a menu was built by one of these two routes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean created = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection, and only when a sub exists
            // to handle its click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            created = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (item.addToBar) {
                            // On API 11 and later, items flagged for the bar are shown there when
                            // room allows. The call goes through reflection so older platforms do
                            // not fail.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    /**
     * The home item raises activity_actionbarhomeclick and counts as handled. Every other item
     * goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook may change the menu before it shows. Returning true keeps the menu displayable.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    /**
     * Raises the focus event only when a handler sub exists, with the new focus state as argument.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns this class so helpers such as the HTTP job in _downloadnewmessage can name it as
     * their event target.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * Hooks get the key first. If activity_keypress exists, it decides next. Back on API 18 and
     * later is posted to run after this call and reported as handled at once. Other keys are
     * raised directly and reach the default handling only when the sub declines them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // Deferring back with a post lets the sub run after the framework's key dispatch
                // has finished. This call then returns true without waiting for the sub's answer.
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * A missing result from activity_keyup counts as consumed, as does true. Only an explicit
     * false reaches the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean consumed = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (consumed == null || consumed) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later reads of the activity's intent see it rather than
        // the one that first started the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Only the current instance with a built activity raises activity_pause, passing whether it is
     * finishing. It then clears mostCurrent and, unless it is finishing, remembers itself so the
     * next onCreate finishes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null && this == mostCurrent) {
            // Closes any open message box before the pause event, so the box does not outlive the
            // instance that showed it.
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    /**
     * Clearing previousOne here keeps the next onCreate from trying to finish an instance that is
     * already destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * The resume event is posted through ResumeMessage only once activityBA exists. On the first
     * start of an instance, afterFirstLayout raises it instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The BA routes the result to any sub waiting for it. The hook then receives only the
        // request and result codes.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which runs _globals and creates fresh view wrappers for this
     * instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises activity_permissionresult once per requested permission, with a flag that is true
     * when it was granted. The share flow in ResumableSub_Label6_Click waits for this event, and
     * grantResults must be at least as long as permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

/**
 * True when some instance of this activity is current.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
/**
 * Handler for the animation with event prefix a3. It fades label9 in over 800 ms, moves panels 5,
 * 6 and 8 to the left edge, and returns panel7 over panel2 enabled and visible, so touches again
 * reach the message text.
 */
public static String  _a3_animationend() throws Exception{
mostCurrent._label9.SetVisibleAnimated((int) (800),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel6.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._panel5.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._panel7.setLeft(mostCurrent._panel2.getLeft());
mostCurrent._panel7.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel8.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
return "";
}
/**
 * Handler for the a4 animation end. It stops spareAnimation on panel5 and shows panel6.
 */
public static String  _a4_animationend() throws Exception{
mostCurrent.spareAnimation.Stop((android.view.View)(mostCurrent._panel5.getObject()));
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Lays out every view relative to the screen and to other views, then branches on _messagecount.
 * Zero means no messages are loaded in this process yet, so the splash runs; otherwise the message
 * screen is restored from the static flags. It finishes by loading fonts, palette, read flags and
 * the four CSV lists, then builds menu page 0 into panel8.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _elem_lettere = 0;
mostCurrent._activity.LoadLayout("Layout1",mostCurrent.activityBA);
// Must run before any message load, since it sets _messagefilename and the texts that the loaders
// and labels show.
_setlanguage();
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Panels 4, 5 and 6 are stretched to the full screen, one over another, at the origin.
mostCurrent._panel4.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel4.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel4.setTop((int) (0));
mostCurrent._panel4.setLeft((int) (0));
mostCurrent._panel5.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel5.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel5.setTop((int) (0));
mostCurrent._panel5.setLeft((int) (0));
mostCurrent._panel6.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel6.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel6.setTop((int) (0));
mostCurrent._panel6.setLeft((int) (0));
// Centres panel9 horizontally: half the screen width minus half its own width.
mostCurrent._panel9.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._panel9.getWidth()/(double)2));
// panel2 starts 20 px below panel1 and fills the rest of panel5 with 10 px margins. panel7 then
// covers it exactly, so touches over the text reach _panel7_touch.
mostCurrent._panel2.setTop((int) (mostCurrent._panel1.getTop()+mostCurrent._panel1.getHeight()+20));
mostCurrent._panel2.setWidth((int) (mostCurrent._panel5.getWidth()-20));
mostCurrent._panel2.setLeft((int) (10));
mostCurrent._panel2.setHeight((int) (mostCurrent._panel5.getHeight()-mostCurrent._panel2.getTop()-10));
mostCurrent._panel7.setTop(mostCurrent._panel2.getTop());
mostCurrent._panel7.setLeft(mostCurrent._panel2.getLeft());
mostCurrent._panel7.setHeight(mostCurrent._panel2.getHeight());
mostCurrent._panel7.setWidth(mostCurrent._panel2.getWidth());
mostCurrent._panel1.setLeft((int) (4));
mostCurrent._label1.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-mostCurrent._label1.getWidth()/(double)2));
mostCurrent._label1.setTop((int) (mostCurrent._panel2.getTop()-15));
// The message text starts at top 20. _updatelabel and the drag code return it to that same rest
// position.
mostCurrent._label11.SetLayout((int) (0),(int) (20),mostCurrent._panel2.getWidth(),mostCurrent._panel2.getHeight());
mostCurrent._edittext2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button8.setVisible(anywheresoftware.b4a.keywords.Common.True);
// button1 is centred in the space to the right of panel1. Example: with a 1000 px screen, panel1
// spanning 4 to 404 and a 200 px button, the left is 409 + (1000 - 409) / 2 - 100 = 604 after
// truncation.
mostCurrent._button1.setLeft((int) (mostCurrent._panel1.getLeft()+mostCurrent._panel1.getWidth()+5+(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._panel1.getLeft()+mostCurrent._panel1.getWidth()+5))/(double)2-mostCurrent._button1.getWidth()/(double)2));
mostCurrent._button1.setTop((int) (5));
// Buttons 2 and 8 stack under button1 with 5 px gaps. edittext2 takes button8's place, since only
// one of the two is visible at a time.
mostCurrent._button2.setLeft(mostCurrent._button1.getLeft());
mostCurrent._button2.setTop((int) (mostCurrent._button1.getTop()+mostCurrent._button1.getHeight()+5));
mostCurrent._button8.setLeft(mostCurrent._button1.getLeft());
mostCurrent._button8.setTop((int) (mostCurrent._button2.getTop()+mostCurrent._button2.getHeight()+5));
mostCurrent._edittext2.setLeft(mostCurrent._button1.getLeft());
mostCurrent._edittext2.setTop((int) (mostCurrent._button2.getTop()+mostCurrent._button2.getHeight()+5));
// The pager buttons are each a fifth of panel2's width, pinned 3 px inside its bottom corners.
// They are brought to the front later so panel7 does not cover them.
mostCurrent._button3.setWidth((int) (mostCurrent._panel2.getWidth()/(double)5));
mostCurrent._button4.setWidth(mostCurrent._button3.getWidth());
mostCurrent._button3.setLeft((int) (mostCurrent._panel2.getLeft()+3));
mostCurrent._button3.setTop((int) (mostCurrent._panel2.getTop()+mostCurrent._panel2.getHeight()-mostCurrent._button3.getHeight()-3));
mostCurrent._button4.setLeft((int) (mostCurrent._panel2.getLeft()+mostCurrent._panel2.getWidth()-mostCurrent._button4.getWidth()-3));
mostCurrent._button4.setTop(mostCurrent._button3.getTop());
mostCurrent._button6.setLeft(mostCurrent._button1.getLeft());
mostCurrent._button6.setTop((int) (mostCurrent._button8.getTop()+mostCurrent._button8.getHeight()+5));
// Buttons 7, 9, 10 and 11 are a quarter of button1's width and sit on button6's row, at the half
// and three-quarter points of button1.
mostCurrent._button7.setWidth((int) (mostCurrent._button1.getWidth()/(double)4));
mostCurrent._button9.setWidth((int) (mostCurrent._button1.getWidth()/(double)4));
mostCurrent._button9.setHeight(mostCurrent._button6.getHeight());
mostCurrent._button10.setWidth((int) (mostCurrent._button1.getWidth()/(double)4));
mostCurrent._button10.setHeight(mostCurrent._button6.getHeight());
mostCurrent._button11.setWidth((int) (mostCurrent._button1.getWidth()/(double)4));
mostCurrent._button7.setLeft((int) (mostCurrent._button1.getLeft()+mostCurrent._button1.getWidth()/(double)2+mostCurrent._button1.getWidth()/(double)4));
mostCurrent._button7.setTop((int) (mostCurrent._button6.getTop()+3));
mostCurrent._button9.setLeft((int) (mostCurrent._button1.getLeft()+mostCurrent._button1.getWidth()/(double)2+mostCurrent._button1.getWidth()/(double)4));
mostCurrent._button9.setTop(mostCurrent._button6.getTop());
mostCurrent._button10.setLeft((int) (mostCurrent._button1.getLeft()+mostCurrent._button1.getWidth()/(double)2));
mostCurrent._button10.setTop(mostCurrent._button6.getTop());
mostCurrent._button11.setLeft((int) (mostCurrent._button1.getLeft()+mostCurrent._button1.getWidth()/(double)2));
mostCurrent._button11.setTop(mostCurrent._button6.getTop());
// The list fills panel2 exactly, at the same place as the text label it alternates with.
mostCurrent._listview1.setTop((int) (0));
mostCurrent._listview1.setLeft((int) (0));
mostCurrent._listview1.setWidth(mostCurrent._panel2.getWidth());
mostCurrent._listview1.setHeight(mostCurrent._panel2.getHeight());
// The options panel, panel3, starts 110% of the width off-screen to the left and is vertically
// centred.
mostCurrent._panel3.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (110),mostCurrent.activityBA)));
mostCurrent._panel3.setTop((int) (mostCurrent._activity.getHeight()/(double)2-mostCurrent._panel3.getHeight()/(double)2));
mostCurrent._panel4.setLeft((int) (0));
mostCurrent._panel4.setTop((int) (0));
mostCurrent._label11.setTextSize((float) (20));
// Labels 14 to 19 are 80% of the width and centred. They form a column of menu rows.
mostCurrent._label14.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._label15.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._label16.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._label17.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._label18.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._label19.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
// Row pitch for labels 14 to 19 is an eighth of the screen height, starting at 15%. Example: on an
// 800 px screen the pitch is 100, so the rows sit at 120, 220 and so on up to 620.
_elem_lettere = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA))/(double)8);
mostCurrent._label14.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._label15.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)+_elem_lettere));
mostCurrent._label16.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)+_elem_lettere*2));
mostCurrent._label17.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)+_elem_lettere*3));
mostCurrent._label18.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)+_elem_lettere*4));
mostCurrent._label19.setTop((int) (_elem_lettere*5+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)));
mostCurrent._label14.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._label14.getWidth()/(double)2));
mostCurrent._label15.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._label15.getWidth()/(double)2));
mostCurrent._label16.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._label16.getWidth()/(double)2));
mostCurrent._label17.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._label17.getWidth()/(double)2));
mostCurrent._label18.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._label18.getWidth()/(double)2));
mostCurrent._label19.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._label19.getWidth()/(double)2));
// imageview9 and imageview10 sit 3% up and to the left of labels 18 and 19, as their icons.
mostCurrent._imageview9.setLeft((int) (mostCurrent._label18.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._imageview9.setTop((int) (mostCurrent._label18.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._imageview10.setLeft((int) (mostCurrent._label19.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._imageview10.setTop((int) (mostCurrent._label19.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
// label21 takes label7's size and left position, so the two line up in the options panel.
mostCurrent._label21.setWidth(mostCurrent._label7.getWidth());
mostCurrent._label21.setHeight(mostCurrent._label7.getHeight());
mostCurrent._label21.setLeft(mostCurrent._label7.getLeft());
// label8 spans 90% of the width, starting near the bottom of panel9 and reaching down to label12.
mostCurrent._label8.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._label8.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._label8.setTop((int) (mostCurrent._panel9.getTop()+mostCurrent._panel9.getHeight()-mostCurrent._label9.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._label8.setHeight((int) (mostCurrent._label12.getTop()-mostCurrent._label8.getTop()));
// label9 sits 1% of the height above the bottom of the splash panel4. Its visibility later decides
// whether a tap on the splash may dismiss it.
mostCurrent._label9.setTop((int) (mostCurrent._panel4.getTop()+mostCurrent._panel4.getHeight()-mostCurrent._label9.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._label9.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._label9.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
// label12 fills the gap between label8 and label9, leaving 2% of the height above and 4% below.
// Its text size scales with the density.
mostCurrent._label12.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._label12.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._label12.setTop((int) (mostCurrent._label8.getTop()+mostCurrent._label8.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._label12.setHeight((int) (mostCurrent._label9.getTop()-mostCurrent._label12.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._label12.setTextSize((float) (12*anywheresoftware.b4a.keywords.Common.Density));
// imageview5 is placed beside label9 but stays hidden.
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview5.setLeft((int) (mostCurrent._label9.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._imageview5.setTop((int) (mostCurrent._label9.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._button3.BringToFront();
mostCurrent._button4.BringToFront();
// panel8, which holds the menu pages, takes panel5's full-screen bounds.
mostCurrent._panel8.setTop(mostCurrent._panel5.getTop());
mostCurrent._panel8.setLeft(mostCurrent._panel5.getLeft());
mostCurrent._panel8.setHeight(mostCurrent._panel5.getHeight());
mostCurrent._panel8.setWidth(mostCurrent._panel5.getWidth());
mostCurrent._label13.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._label13.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._webview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
// The web view height is the screen height minus 60 dip minus the bottom of label13, so it fills
// the space below that title.
mostCurrent._webview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-mostCurrent._label13.getHeight()-mostCurrent._label13.getTop()));
mostCurrent._webview1.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
// The close icon straddles the web view's right edge, with half its width outside.
mostCurrent._imageview7.setLeft((int) (mostCurrent._webview1.getLeft()+mostCurrent._webview1.getWidth()-mostCurrent._imageview7.getWidth()/(double)2));
mostCurrent._panel3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Zero here means no messages are loaded in this process yet, so the splash path runs.
if (_messagecount==0) { 
// With no stored file, the loaders run at once and the splash lengthens from 7000 to 8000 ms. With
// a stored file, _startupphase stays 0 and _timer1_tick loads the file when the splash ends.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_messagefilename)==anywheresoftware.b4a.keywords.Common.False) { 
_downloadmessages();
_downloadnewmessage();
_currentmessageindex = _messagecount;
_updatelabel(_messagecount);
_startupphase = (int) (1);
_animationduration = (int) (8000);
 };
// Everything except the splash panel4 is hidden and parked one screen width to the left.
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel6.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel5.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._panel3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel7.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._panel7.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel8.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._label9.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each animation is tagged on a view and started with the same duration as _timer1, so the timer
// fires as the splash finishes. _animation_animationend hides panel4 when the scale animation
// ends.
mostCurrent.imageFadeAnimation.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
mostCurrent._imageview1.setTag(mostCurrent.imageFadeAnimation.getObject());
mostCurrent.panelFadeAnimation.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
mostCurrent._imageview4.setTag(mostCurrent.panelFadeAnimation.getObject());
// The scale grows panel4 from 30% to full size around its centre.
mostCurrent.panelScaleAnimation.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.3),(float) (0.3),(float) (1),(float) (1),(android.view.View)(mostCurrent._panel4.getObject()));
mostCurrent._panel4.setTag(mostCurrent.panelScaleAnimation.getObject());
mostCurrent.imageFadeAnimation.setDuration((long) (_animationduration));
mostCurrent.imageFadeAnimation.Start((android.view.View)(mostCurrent._imageview1.getObject()));
mostCurrent.panelFadeAnimation.setDuration((long) (_animationduration));
mostCurrent.panelFadeAnimation.Start((android.view.View)(mostCurrent._panel9.getObject()));
mostCurrent.panelScaleAnimation.setDuration((long) (_animationduration));
mostCurrent.panelScaleAnimation.Start((android.view.View)(mostCurrent._panel4.getObject()));
_timer1.Initialize(processBA,"Timer1",(long) (_animationduration));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else{
// Recreated with messages present: the file is reloaded and whichever of text or list was showing
// is restored, at the same index.
if (_menuopenstate==0) { 
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
_downloadmessages();
mostCurrent._label11.setVisible(_textpanelvisible);
mostCurrent._listview1.setVisible(_listpanelvisible);
_updatecounterlabel();
_updatelabel(_currentmessageindex);
 }else {
_downloadmessages();
mostCurrent._label11.setVisible(_textpanelvisible);
mostCurrent._listview1.setVisible(_listpanelvisible);
_updatecounterlabel();
_updatelabel(_currentmessageindex);
_label12_click();
 };
 };
mostCurrent._typefaceloaded.setObject(
anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(""));
mostCurrent._iconstypeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
// Palette index 0 is a translucent grey, 1 a fully transparent dark grey, 2 a translucent blue, 3
// black, 4 blue and 5 opaque white. Index 5 is the menu page background.
_palette[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (20),(int) (120),(int) (120),(int) (120));
_palette[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (50),(int) (50),(int) (50));
_palette[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (20),(int) (20),(int) (20),(int) (120));
_palette[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.Black;
_palette[(int) (4)] = anywheresoftware.b4a.keywords.Common.Colors.Blue;
_palette[(int) (5)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
// Read flags must be in memory before any list page is built, since its rows look them up.
_loadsettings();
StringUtils _csv = new StringUtils();
// Each CSV row becomes a String array. Row 0 is skipped when pages are built, and column 5 holds
// the address that is opened when a row is chosen.
_apparitions40to1400list = _csv.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ELENCO40-1400.csv",BA.ObjectToChar(","));
_apparitions1400to1600list = _csv.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ELENCO1400-1600.csv",BA.ObjectToChar(","));
_apparitions1600to1800list = _csv.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ELENCO1600-1800.csv",BA.ObjectToChar(","));
_apparitions1800to_todaylist = _csv.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ELENCO1800-oggi.csv",BA.ObjectToChar(","));
// Page 0 is the entry menu. Building it resets the page stack to a depth of 1.
_createmenu((int) (0),mostCurrent._panel8);
return "";
}
/**
 * Back closes the detail web view first. Otherwise it steps back one menu page when deeper than
 * one, or opens the options panel when it is off-screen; failing all of these the app exits. The
 * sub returns true for back so HandleKeyDelayed does not also finish the activity, and false for
 * other keys so they get the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
if (mostCurrent._webviewmp.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_imageviewexit_click();
 }else if(mostCurrent._panel8.getVisible()==anywheresoftware.b4a.keywords.Common.True && _mapstack[(int) (0)]>1) { 
_gestionemappa();
 }else if(mostCurrent._panel3.getLeft()<0) { 
_button7_click();
 }else {
anywheresoftware.b4a.keywords.Common.ExitApplication();
mostCurrent._activity.Finish();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Hides the splash panel when its scale animation ends. Other animations that finish are ignored.
 */
public static String  _animation_animationend() throws Exception{
if ((anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)).equals(mostCurrent.panelScaleAnimation.getObject())) { 
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Picks a random index from 0 to _messagecount inclusive, because Rnd excludes its upper bound.
 * Example: with _messagecount 4 the result is one of 0 to 4. With no messages the index stays as
 * it is.
 */
public static String  _button1_click() throws Exception{
if (_messagecount>0) { 
_currentmessageindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (_messagecount+1));
 };
_updatecounterlabel();
_updatelabel(_currentmessageindex);
return "";
}
public static String  _button11_click() throws Exception{
_label6_click();
return "";
}
/**
 * Jumps to the newest message, which is the last index.
 */
public static String  _button2_click() throws Exception{
_currentmessageindex = _messagecount;
_updatecounterlabel();
_updatelabel(_currentmessageindex);
return "";
}
/**
 * Steps back, wrapping from 0 to the last index, and returns the text to its rest position.
 */
public static String  _button3_click() throws Exception{
_currentmessageindex = (int) (_currentmessageindex-1);
if (_currentmessageindex<0) { 
_currentmessageindex = _messagecount;};
_updatecounterlabel();
_updatelabel(_currentmessageindex);
mostCurrent._label11.setTop((int) (20));
return "";
}
/**
 * Steps forward, wrapping past the last index to 0. Example: with _messagecount 5, index 5 becomes
 * 6 and then 0.
 */
public static String  _button4_click() throws Exception{
_currentmessageindex = (int) (_currentmessageindex+1);
if (_currentmessageindex>_messagecount) { 
_currentmessageindex = (int) (0);};
_updatecounterlabel();
_updatelabel(_currentmessageindex);
return "";
}
/**
 * Deletes the current language file and three other cached message files from internal storage,
 * then exits. On the next start no file exists, so activity_create loads and downloads at once.
 */
public static String  _button5_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_messagefilename)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_messagefilename);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"messaggisu.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"messaggisu.txt");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"messaggigiu.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"messaggigiu.txt");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"messaggipar.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"messaggipar.txt");
 };
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Toggles between the text view with its pager buttons and the list. It stores the choice in the
 * static flags so activity_create can restore it.
 */
public static String  _button6_click() throws Exception{
if (mostCurrent._label11.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_textpanelvisible = anywheresoftware.b4a.keywords.Common.False;
_listpanelvisible = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label11.setTop((int) (20));
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.True);
_textpanelvisible = anywheresoftware.b4a.keywords.Common.True;
_listpanelvisible = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Slides the options panel in from one screen width to the left to the centre over 1000 ms, with
 * 5% of the height above and 90% height. When sharing is enabled it first shows the share label
 * and icon.
 */
public static String  _button7_click() throws Exception{
if (_shareenabled==1) { 
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._panel3.BringToFront();
// Resetting the left first makes every opening animate from the same place, even after an
// interrupted close.
mostCurrent._panel3.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._panel3.SetLayoutAnimated((int) (1000),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._panel3.getWidth()/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),mostCurrent._panel3.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._panel3.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Swaps the search button for the text box and opens the keyboard on it.
 */
public static String  _button8_click() throws Exception{
mostCurrent._button8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext2.RequestFocus();
IME _ime = new IME();
_ime.Initialize("");
_ime.ShowKeyboard((android.view.View)(mostCurrent._edittext2.getObject()));
return "";
}
public static String  _button9_click() throws Exception{
_button7_click();
return "";
}
/**
 * On API 23 and later it asks Settings.System.canWrite through JavaObject. Earlier versions report
 * true.
 */
public static boolean  _checkwritesettings() throws Exception{
boolean _permission = true;
Phone _sdkphone = new Phone();
if (_sdkphone.getSdkVersion()>=23) { 
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
JavaObject _settings = new JavaObject();
_settings.InitializeStatic("android.provider.Settings.System");
_permission = BA.ObjectToBoolean(_settings.RunMethod("canWrite",new Object[]{_context.getObject()}));
 };
return _permission;
}
/**
 * Reads the language file and shows its raw text in label4 for the later comparison in _jobdone.
 * It decodes the text from hex unless the marker says plain, then splits it at ':::' separators
 * into _messages and listview1. When the search box holds text, only lines containing it are kept.
 */
public static String  _downloadmessages() throws Exception{
_matchcount = (int) (0);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_messagefilename)==anywheresoftware.b4a.keywords.Common.True) { 
_currentmessage = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_messagefilename);
// The list is cleared before refilling, so repeated calls do not duplicate rows.
mostCurrent._listview1.Clear();
mostCurrent._label4.setText(BA.ObjectToCharSequence(_currentmessage));
// the stored file is hex encoded unless it starts with the plain text marker
if ((_currentmessage.trim()).substring((int) (3),(int) (5)).equals("ss")==anywheresoftware.b4a.keywords.Common.False) { 
// The hex text is turned back into bytes and read as UTF-8. The stored file holds hex because
// _jobdone writes it that way.
byte[] _b = mostCurrent.byteconverter.HexToBytes(_currentmessage);
_currentmessage = mostCurrent.byteconverter.StringFromBytes(_b,"UTF8");
 };
// An index of 0 or less ends the loop below, which covers both no separator and a separator at the
// very start.
_separatorposition = _currentmessage.indexOf(":::");
// Screens under 481 px tall get a 12-point list text, and taller screens 20.
if (mostCurrent._activity.getHeight()<481) { 
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (12));
 }else {
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize((float) (20));
 };
// Each pass takes the text up to four characters before the separator and continues after the
// three separator characters. Text after the last separator is never added. Example:
// 'first....:::second....:::' yields 'first' and 'second'.
while (_separatorposition>0) {
if (_separatorposition>4) { 
_currentline = _currentmessage.trim().substring((int) (0),(int) (_separatorposition-4));};
_remainingtext = _currentmessage.substring((int) (_separatorposition+3));
// With a search term, a line is kept only if it contains the term anywhere. Matches keep their
// file order, so list positions equal indexes into _messages.
if ((mostCurrent._edittext2.getText()).equals("") == false) { 
if (_currentline.indexOf(mostCurrent._edittext2.getText())>-1) { 
_messages[_matchcount] = _currentline;
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_currentline));
_matchcount = (int) (_matchcount+1);
 };
 }else {
_messages[_matchcount] = _currentline;
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(_currentline));
_matchcount = (int) (_matchcount+1);
 };
_currentmessage = _remainingtext;
// The running count in label1 ends as the number of kept lines. _updatecounterlabel later replaces
// that text.
mostCurrent._label1.setText(BA.ObjectToCharSequence(BA.NumberToString(_matchcount)+" "+_messageword));
_separatorposition = _currentmessage.indexOf(":::");
 }
;
// A search with no match clears the box, shows notice 2 and parses again without a filter, so a
// search alone does not leave the list empty.
if (_matchcount==0 && (mostCurrent._edittext2.getText()).equals("") == false) { 
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_noticetexts[(int) (2)]),anywheresoftware.b4a.keywords.Common.True);
_downloadmessages();
 };
// _messagecount becomes the last index: 10 matches give 9, and none gives 0.
_messagecount = (int) (_matchcount-1);
if (_messagecount<0) { 
_messagecount = (int) (0);};
 }else {
// Without a file, label1 shows notice 1 and _messagecount keeps its earlier value.
mostCurrent._label1.setText(BA.ObjectToCharSequence(_noticetexts[(int) (1)]));
 };
return "";
}
/**
 * Slides the options panel off to the left while fading it out over 1000 ms, and hides whichever
 * of the message screen or menu panel is showing.
 */
public static String  _chiudi_opzioni() throws Exception{
mostCurrent._panel3.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.SetLayoutAnimated((int) (1000),(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (110),mostCurrent.activityBA)),mostCurrent._panel3.getTop(),mostCurrent._panel3.getWidth(),mostCurrent._panel3.getHeight());
if (mostCurrent._panel5.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._panel8.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel8.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shows the 1-based position and total. Example: index 0 with _messagecount 9 reads as message 1
 * of 10.
 */
public static String  _updatecounterlabel() throws Exception{
mostCurrent._label1.setText(BA.ObjectToCharSequence(_messageword+" "+BA.NumberToString((_currentmessageindex+1))+" "+_counterword+" "+BA.NumberToString((_messagecount+1))));
return "";
}
/**
 * Starts an HTTP job named Job1 whose result goes to _jobdone. The URL is the fixed prefix plus
 * the language file name.
 */
public static String  _downloadnewmessage() throws Exception{
httpjob _j = null;
_j = new httpjob();
_j._initialize(processBA,"Job1",main.getObject());
// timer2 is disabled first so a pending retry does not start a second download while this one
// runs.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_j._download(_downloadurlbase+(_messagefilename));
return "";
}
/**
 * Reruns the parse with the typed filter, hides the keyboard and puts the search term on button8
 * in place of the text box.
 */
public static String  _edittext2_enterpressed() throws Exception{
mostCurrent._listview1.Clear();
_downloadmessages();
IME _ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._edittext2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button8.setText(BA.ObjectToCharSequence(mostCurrent._edittext2.getText()));
mostCurrent._button8.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs for every new instance through initializeGlobals. It allocates the read flags, the
 * animation and view wrappers, the menu arrays and the palette, and resets the localized strings
 * and file name. activity_create must therefore call _setlanguage before using any of them.
 */
public static String  _globals() throws Exception{
// The read flags start as 10 lists of 300 zeros. _loadsettings may replace them afterwards.
_readflags = new int[(int) (10)][];
{
int d0 = _readflags.length;
int d1 = (int) (300);
for (int i0 = 0;i0 < d0;i0++) {
_readflags[i0] = new int[d1];
}
}
;
mostCurrent.imageFadeAnimation = new AnimationWrapper();
mostCurrent.panelFadeAnimation = new AnimationWrapper();
mostCurrent.panelScaleAnimation = new AnimationWrapper();
mostCurrent.spareAnimation = new AnimationWrapper();
mostCurrent.hideAnimation = new AnimationWrapper();
_animationduration = (int) (0);
// The default splash length is 7000 ms. activity_create raises it to 8000 when no stored file
// exists.
_animationduration = (int) (7000);
_randommessagelabel = "";
_lastmessagelabel = "";
_searchlabel = "";
_messageword = "";
_counterword = "";
_listword = "";
_messagefilename = "";
// Both text tables have 20 empty slots. The setters fill indexes 1 to 11 of the interface texts
// and 1 to 9 of the notices.
_uitexts = new String[(int) (20)];
java.util.Arrays.fill(_uitexts,"");
_noticetexts = new String[(int) (20)];
java.util.Arrays.fill(_noticetexts,"");
mostCurrent.mainscrollview = new ScrollViewWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
_currentline = "";
_remainingtext = "";
_matchcount = 0;
_separatorposition = 0;
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._button4 = new ButtonWrapper();
mostCurrent._button5 = new ButtonWrapper();
mostCurrent._button6 = new ButtonWrapper();
mostCurrent._button7 = new ButtonWrapper();
mostCurrent._button8 = new ButtonWrapper();
mostCurrent._button9 = new ButtonWrapper();
mostCurrent._button10 = new ButtonWrapper();
mostCurrent._button11 = new ButtonWrapper();
mostCurrent._edittext2 = new EditTextWrapper();
mostCurrent._listview1 = new ListViewWrapper();
mostCurrent.byteconverter = new ByteConverter();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._panel3 = new PanelWrapper();
mostCurrent._panel5 = new PanelWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._imageview4 = new ImageViewWrapper();
mostCurrent._imageview5 = new ImageViewWrapper();
mostCurrent._imageview7 = new ImageViewWrapper();
mostCurrent._imageview8 = new ImageViewWrapper();
mostCurrent._imageview9 = new ImageViewWrapper();
mostCurrent._imageview10 = new ImageViewWrapper();
mostCurrent._imageview11 = new ImageViewWrapper();
mostCurrent._imageview12 = new ImageViewWrapper();
mostCurrent._panel4 = new PanelWrapper();
mostCurrent._panel6 = new PanelWrapper();
mostCurrent._label9 = new LabelWrapper();
mostCurrent._label10 = new LabelWrapper();
mostCurrent._label8 = new LabelWrapper();
mostCurrent._label7 = new LabelWrapper();
mostCurrent._panel7 = new PanelWrapper();
mostCurrent._label11 = new LabelWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._label12 = new LabelWrapper();
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent._panel8 = new PanelWrapper();
mostCurrent._label13 = new LabelWrapper();
mostCurrent._label14 = new LabelWrapper();
mostCurrent._label15 = new LabelWrapper();
mostCurrent._label16 = new LabelWrapper();
mostCurrent._label17 = new LabelWrapper();
mostCurrent._label18 = new LabelWrapper();
mostCurrent._label19 = new LabelWrapper();
mostCurrent._panel9 = new PanelWrapper();
mostCurrent._label20 = new LabelWrapper();
mostCurrent._label21 = new LabelWrapper();
mostCurrent._menucontainer = new PanelWrapper();
// Ten empty scroll view wrappers, one per possible menu page number. _creatorit initializes each
// one on first use.
mostCurrent._menuscrollviews = new ScrollViewWrapper[(int) (10)];
{
int d0 = mostCurrent._menuscrollviews.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._menuscrollviews[i0] = new ScrollViewWrapper();
}
}
;
// The page stack and palette are reallocated for each instance, so the menu restarts at page 0.
_mapstack = new int[(int) (10)];
_nextmap = 0;
_positiony = 0;
_palette = new int[(int) (10)];
mostCurrent._tmplabel = new LabelWrapper();
mostCurrent._typefaceloaded = new TypefaceWrapper();
mostCurrent._iconstypeface = new TypefaceWrapper();
mostCurrent._webviewmp = new WebViewWrapper();
mostCurrent._imageviewexit = new ImageViewWrapper();
return "";
}
/**
 * Pops the top menu page: it hides that page and shows the page below, or page 0 when the stack
 * has one entry. Example: depth 2 with slots 0 and 3 hides page 3, shows page 0 and leaves depth
 * 1.
 */
public static String  _gestionemappa() throws Exception{
int _mappa = 0;
int _mappada = 0;
_mappada = _mapstack[_mapstack[(int) (0)]];
// With depth 1 there is no page below, so the target stays 0.
if (_mapstack[(int) (0)]>1) { 
_mappa = _mapstack[(int) (_mapstack[(int) (0)]-1)];
 };
_mapstack[(int) (0)] = (int) (_mapstack[(int) (0)]-1);
anywheresoftware.b4a.keywords.Common.Log("gestione mappa mappada="+BA.NumberToString(_mappada)+" a mappaa="+BA.NumberToString(_mappa));
// The target is brought to the front and enabled as well as shown, because a newer page may have
// covered it.
mostCurrent._menuscrollviews[_mappada].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._menuscrollviews[_mappa].BringToFront();
mostCurrent._menuscrollviews[_mappa].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menuscrollviews[_mappa].setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds one menu page into the panel given, through repeated _creatorit calls. The first call for
 * each page passes empty text, which clears any earlier content, so a rebuild starts blank. Pages
 * 1 to 4 add one row per CSV line after row 0 and a back entry; page 5 shows the messages and page
 * 6 exits.
 */
public static String  _createmenu(int _mappa,PanelWrapper _p) throws Exception{
int _i = 0;
int _yearstart = 0;
if (_mappa==0) { 
// Entries with size 0 and align 0 are the reset call. The title rows that follow use palette
// colours 0 and 3, while entries with background 99 use the image background path.
_creatorit("","",(int) (0),(int) (0),(int) (0),(int) (0),(int) (0),_p);
_creatorit("Archivio storico apparizioni mariane","",(int) (0),(int) (60),(int) (0),(int) (3),(int) (1),_p);
_creatorit("Fonte: www.mariadinazareth.it","",(int) (0),(int) (30),(int) (0),(int) (3),(int) (1),_p);
_creatorit("","",(int) (0),(int) (50),(int) (99),(int) (4),(int) (1),_p);
_creatorit("","",(int) (0),(int) (50),(int) (99),(int) (4),(int) (1),_p);
_creatorit("","",(int) (0),(int) (50),(int) (99),(int) (4),(int) (1),_p);
_creatorit("","",(int) (0),(int) (50),(int) (99),(int) (4),(int) (1),_p);
_creatorit("messaggi Medjugorje","",(int) (0),(int) (50),(int) (99),(int) (4),(int) (1),_p);
_creatorit("Esci","",(int) (0),(int) (50),(int) (99),(int) (4),(int) (1),_p);
 };
if (_mappa==1) { 
_creatorit("","",(int) (1),(int) (0),(int) (0),(int) (0),(int) (0),_p);
_creatorit("Elenco apparizione dal 40 al 1400","",(int) (1),(int) (60),(int) (0),(int) (3),(int) (1),_p);
{
final int step5 = 1;
// The loop runs from row 1 to the last row, so an empty or one-row list adds no entries.
final int limit5 = (int) (_apparitions40to1400list.getSize()-1);
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_currentapparition40 = (String[])(_apparitions40to1400list.Get(_i));
// The year shown is the part of column 0 after the first slash at or beyond index 3. Example:
// '12/05/1917' gives index 5 and so '1917'. A field with no such slash gives index 0 and the whole
// field.
_yearstart = (int) (_currentapparition40[(int) (0)].indexOf("/",(int) (3))+1);
// Each row's tag is the page number and row number joined by a dash, such as '2-15', linking the
// label back to its CSV row.
_creatorit(_currentapparition40[(int) (1)]+""+_currentapparition40[(int) (0)].substring(_yearstart),""+BA.NumberToString(_mappa)+"-"+BA.NumberToString(_i),(int) (1),(int) (50),(int) (99),(int) (3),(int) (1),_p);
 }
};
// The back entry is added last, below every row.
_creatorit("<--- Indietro","",_mappa,(int) (50),(int) (99),(int) (4),(int) (1),_p);
 };
if (_mappa==2) { 
_creatorit("","",(int) (2),(int) (0),(int) (0),(int) (0),(int) (0),_p);
_creatorit("Elenco apparizione dal 1400 al 1600","",(int) (2),(int) (45),(int) (0),(int) (3),(int) (1),_p);
{
final int step14 = 1;
final int limit14 = (int) (_apparitions1400to1600list.getSize()-1);
_i = (int) (1) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_currentapparition1400 = (String[])(_apparitions1400to1600list.Get(_i));
_yearstart = (int) (_currentapparition1400[(int) (0)].indexOf("/",(int) (3))+1);
_creatorit(_currentapparition1400[(int) (1)]+""+_currentapparition1400[(int) (0)].substring(_yearstart),""+BA.NumberToString(_mappa)+"-"+BA.NumberToString(_i),(int) (2),(int) (50),(int) (99),(int) (3),(int) (1),_p);
 }
};
_creatorit("<--- Indietro","",_mappa,(int) (50),(int) (99),(int) (4),(int) (1),_p);
 };
if (_mappa==3) { 
_creatorit("","",(int) (3),(int) (0),(int) (0),(int) (0),(int) (0),_p);
_creatorit("Elenco apparizione dal 1600 al 1800","",(int) (3),(int) (45),(int) (0),(int) (3),(int) (1),_p);
{
final int step23 = 1;
final int limit23 = (int) (_apparitions1600to1800list.getSize()-1);
_i = (int) (1) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
_currentapparition1600 = (String[])(_apparitions1600to1800list.Get(_i));
_yearstart = (int) (_currentapparition1600[(int) (0)].indexOf("/",(int) (3))+1);
_creatorit(_currentapparition1600[(int) (1)]+""+_currentapparition1600[(int) (0)].substring(_yearstart),""+BA.NumberToString(_mappa)+"-"+BA.NumberToString(_i),(int) (3),(int) (50),(int) (99),(int) (3),(int) (1),_p);
 }
};
_creatorit("<--- Indietro","",_mappa,(int) (50),(int) (99),(int) (4),(int) (1),_p);
 };
if (_mappa==4) { 
_creatorit("","",(int) (4),(int) (0),(int) (0),(int) (0),(int) (0),_p);
_creatorit("Elenco apparizione dal 1800 ad oggi","",(int) (4),(int) (45),(int) (0),(int) (3),(int) (1),_p);
{
final int step31 = 1;
final int limit31 = (int) (_apparitions1800to_todaylist.getSize()-1);
_i = (int) (1) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
_currentapparition1800 = (String[])(_apparitions1800to_todaylist.Get(_i));
_yearstart = (int) (_currentapparition1800[(int) (0)].indexOf("/",(int) (3))+1);
_creatorit(_currentapparition1800[(int) (1)]+""+_currentapparition1800[(int) (0)].substring(_yearstart),""+BA.NumberToString(_mappa)+"-"+BA.NumberToString(_i),(int) (4),(int) (50),(int) (99),(int) (3),(int) (1),_p);
 }
};
_creatorit("<--- Indietro","",_mappa,(int) (50),(int) (99),(int) (4),(int) (1),_p);
 };
// Pages 5 and 6 build nothing. They act at once: page 5 shows the messages and page 6 exits.
if (_mappa==5) { 
_label10_click();
 };
if (_mappa==6) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Calls _button5_click, which clears the cached files, and then _downloadnewmessage.
 */
public static String  _imageview1_click() throws Exception{
_button5_click();
_downloadnewmessage();
return "";
}
public static String  _imageview4_click() throws Exception{
_panel4_click();
return "";
}
/**
 * Hides webview1 and its close icon, and replaces the page with a short text so it stops loading.
 */
public static String  _imageview7_click() throws Exception{
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview1.LoadHtml("Messaggi di maria");
return "";
}
/**
 * Closes the detail view the same way. The back key checks this view's visibility before anything
 * else.
 */
public static String  _imageviewexit_click() throws Exception{
mostCurrent._webviewmp.LoadHtml("Loading...");
mostCurrent._webviewmp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageviewexit.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Handles the end of the HTTP job. On success for Job1 it compares the download with the stored
 * file and, if it differs, saves it, announces it and shows the newest message. On failure it
 * schedules a retry in 10 s. The job is released in both cases.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success));
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
switch (BA.switchObjectToInt(_job._jobname,"Job1")) {
case 0: {
mostCurrent._label3.setText(BA.ObjectToCharSequence(_job._getstring()));
// The download is re-encoded as hex so it can be compared with the stored file, which holds hex.
// label4 holds the raw stored text from the last parse.
byte[] _b = mostCurrent.byteconverter.StringToBytes(mostCurrent._label3.getText(),"UTF8");
mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent.byteconverter.HexFromBytes(_b)));
// a different download means a new message arrived
if ((mostCurrent._label3.getText()).equals(mostCurrent._label4.getText()) == false) { 
// The new text is written as hex, shown with notice 5 as message and notice 6 as title, then
// parsed.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_messagefilename,mostCurrent._label3.getText());
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_noticetexts[(int) (5)]),BA.ObjectToCharSequence(_noticetexts[(int) (6)]),mostCurrent.activityBA);
_downloadmessages();
// label4 is updated so the next download compares against this new text.
mostCurrent._label4.setText(BA.ObjectToCharSequence(mostCurrent._label3.getText()));
_currentmessageindex = _messagecount;
_updatecounterlabel();
_updatelabel(_currentmessageindex);
 };
// timer2 is stopped after a successful Job1, so no retry follows.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.Log("Error: "+_job._errormessage);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_noticetexts[(int) (1)]),anywheresoftware.b4a.keywords.Common.True);
// A failed download retries after 10 seconds through _timer2_tick, and _errorflag is set to 1.
_timer2.Initialize(processBA,"Timer2",(long) (10000));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_errorflag = (int) (1);
 };
// Releasing the job frees its resources whether or not the download succeeded.
_job._release();
return "";
}
/**
 * Closes the options panel and brings up the message screen.
 */
public static String  _label10_click() throws Exception{
_chiudi_opzioni();
_gestionemenubottoni();
return "";
}
public static String  _label12_click() throws Exception{
_panel4_click();
return "";
}
/**
 * Loads one period page into webview1, brings it and its close icon to the front and shows both.
 * Labels 15 to 17 do the same for the other periods.
 */
public static String  _label14_click() throws Exception{
mostCurrent._webview1.LoadUrl("http://www.mariadinazareth.it/apparizioni%20fino%20al%201400.htm");
mostCurrent._webview1.BringToFront();
mostCurrent._imageview7.BringToFront();
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _label15_click() throws Exception{
mostCurrent._webview1.LoadUrl("http://www.mariadinazareth.it/apparizioni%20dal%201400%20al%201600.htm");
mostCurrent._webview1.BringToFront();
mostCurrent._imageview7.BringToFront();
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _label16_click() throws Exception{
mostCurrent._webview1.LoadUrl("http://www.mariadinazareth.it/apparizioni%20dal%201600%20al%201800.htm");
mostCurrent._webview1.BringToFront();
mostCurrent._imageview7.BringToFront();
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _label17_click() throws Exception{
mostCurrent._webview1.LoadUrl("http://www.mariadinazareth.it/apparizioni%20dal%201800%20ad%20oggi.htm");
mostCurrent._webview1.BringToFront();
mostCurrent._imageview7.BringToFront();
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Hides the menu panel and continues as the continue label does.
 */
public static String  _label18_click() throws Exception{
mostCurrent._panel8.setVisible(anywheresoftware.b4a.keywords.Common.False);
_label9_click();
return "";
}
public static String  _label19_click() throws Exception{
_label7_click();
return "";
}
/**
 * Closes the options panel, fades the menu panel in over 1000 ms and rebuilds page 0, which resets
 * the page stack.
 */
public static String  _label20_click() throws Exception{
_chiudi_opzioni();
mostCurrent._panel8.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
// Rebuilding page 0 means any deeper page left open earlier is dropped from the stack.
_createmenu((int) (0),mostCurrent._panel8);
_label12_click();
return "";
}
/**
 * Opens a store listing through an ACTION_VIEW intent.
 */
public static String  _label21_click() throws Exception{
IntentWrapper _i = null;
_i = new IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"market://details?id=com.example.app");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * Starts the share flow as a resumable sub so it can wait for the permission result without
 * blocking.
 */
public static void  _label6_click() throws Exception{
ResumableSub_Label6_Click rsub = new ResumableSub_Label6_Click(null);
rsub.resume(processBA, null);
}
/**
 * Does nothing itself. The share flow receives the same event through WaitFor.
 */
public static void _activity_permissionresult(String _permission, boolean _result) throws Exception {
}
public static String  _label7_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _label8_click() throws Exception{
_panel4_click();
return "";
}
/**
 * Fades the splash out over 2000 ms, opens the options panel and enables it.
 */
public static String  _label9_click() throws Exception{
mostCurrent._panel4.SetVisibleAnimated((int) (2000),anywheresoftware.b4a.keywords.Common.False);
_button7_click();
mostCurrent._panel3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The list was filled in the same order as _messages, so the clicked position is the message
 * index. The sub then switches to the text view and records that choice.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
_currentmessageindex = _position;
_updatecounterlabel();
_updatelabel(_currentmessageindex);
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.True);
_textpanelvisible = anywheresoftware.b4a.keywords.Common.True;
_listpanelvisible = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Loads the read flags from the encrypted settings file in internal storage when it exists.
 * Otherwise the zeroed array from _globals stays.
 */
public static String  _loadsettings() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"impoM1.cfg")) { 
anywheresoftware.b4a.keywords.Common.Log("caricamento impostazioni");
RandomAccessFile _raf = new RandomAccessFile();
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"impoM1.cfg",anywheresoftware.b4a.keywords.Common.False);
// The whole array is replaced, so after loading its size is whatever was saved. The read starts at
// the current position, which is the file start on a freshly opened file.
_readflags = (int[][])(_raf.ReadEncryptedObject("SETTINGS_PASSWORD_PLACEHOLDER",_raf.CurrentPosition));
_raf.Close();
 };
return "";
}
// Adds one entry (title, list row, image or map) to the scroll view of the given menu page.
public static String  _creatorit(String _text,String _tag,int _mappa,int _size,int _bgcolor,int _textcolor,int _align,PanelWrapper _p) throws Exception{
// A null text is treated as empty, which resets the page.
if (_text == null) {
_text = "";
}
// Empty text resets the page. It clears the position tag and the views, sets the height to 0 and
// detaches the view, so the next call with text rebuilds it.
if (_text.equals("")) { 
if (mostCurrent._menuscrollviews[_mappa].IsInitialized()) { 
mostCurrent._menuscrollviews[_mappa].setTag(0);
mostCurrent._menuscrollviews[_mappa].getPanel().RemoveAllViews();
mostCurrent._menuscrollviews[_mappa].setHeight((int) (0));
mostCurrent._menuscrollviews[_mappa].RemoveView();
 };
 }else {
// A page is built on first use or after a reset, and each build pushes its number onto _mapstack.
// Page 0 first sets the depth to 0 so the stack restarts there. Example: building page 0 and then
// page 3 leaves depth 2 with slots 0 and 3.
if (!mostCurrent._menuscrollviews[_mappa].IsInitialized() || mostCurrent._menuscrollviews[_mappa].getHeight()==0) { 
if (!_p.IsInitialized()) { 
_p.Initialize(mostCurrent.activityBA,"");
 };
if (_mappa==0) { 
_mapstack[(int) (0)] = (int) (0);
 };
int _depth = _mapstack[(int) (0)];
_mapstack[_depth+1] = _mappa;
_mapstack[(int) (0)] = (int) (_depth+1);
// The scroll view is a full screen tall. Its inner panel starts at full screen size in palette
// colour 5, takes the background of the panel given, and is tagged with its page number.
mostCurrent._menuscrollviews[_mappa].Initialize2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),"scrollv");
mostCurrent._menuscrollviews[_mappa].getPanel().Initialize(mostCurrent.activityBA,"pannelloscroll");
mostCurrent._menuscrollviews[_mappa].getPanel().setColor(_palette[(int) (5)]);
mostCurrent._menuscrollviews[_mappa].getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._menuscrollviews[_mappa].getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._menuscrollviews[_mappa].getPanel().setTag(_mappa);
mostCurrent._menuscrollviews[_mappa].getPanel().setBackground(_p.getBackground());
// The first entry goes 5% of the screen height from the top.
mostCurrent._menuscrollviews[_mappa].setTag(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
// The page fills the panel given and is brought to the front, so it covers any older page.
_p.AddView((android.view.View)(mostCurrent._menuscrollviews[_mappa].getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
mostCurrent._menuscrollviews[_mappa].getPanel().BringToFront();
mostCurrent._menuscrollviews[_mappa].BringToFront();
_nextmap = (int) (9999);
 };
// The next y for every kind of entry comes from the tag, so each branch below must write the tag
// back.
_positiony = (int) (BA.ObjectToNumber(mostCurrent._menuscrollviews[_mappa].getTag()));
int _handled = 0;
// A MAP entry looks for a view already on the page that has the same tag, and lays a full-width
// panel over it at its top. If no matching view has a size, 30% of the screen height is reserved
// instead.
if (_text.equals("MAP")) { 
int _maptop = 0;
int _mapwidth = 0;
int _mapheight = 0;
ConcreteViewWrapper _view = new ConcreteViewWrapper();
BA.IterableList _views = mostCurrent._menuscrollviews[_mappa].getPanel().GetAllViewsRecursive();
int _count = _views.getSize();
for (int _k = 0;_k < _count;_k++) {
_view.setObject((View) (_views.Get(_k)));
if (_view.getTag() != null && _view.getTag().equals(_tag)) { 
anywheresoftware.b4a.keywords.Common.Log("trovato label per mappa");
_maptop = _view.getTop();
_mapwidth = _view.getWidth();
_mapheight = _view.getHeight();
 };
}
// When several views match, the last one found sets the map's position and size.
if (_mapwidth>0 && _mapheight>0) { 
PanelWrapper _mappanel = new PanelWrapper();
_mappanel.Initialize(mostCurrent.activityBA,"panel20");
mostCurrent._menuscrollviews[_mappa].getPanel().AddView((android.view.View)(_mappanel.getObject()),(int) (0),_maptop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_mapheight);
_mappanel.Invalidate3((int) (0),_maptop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_mapheight);
_nextmap = _mappa;
_handled = (int) (1);
 }else {
mostCurrent._menuscrollviews[_mappa].setTag(_positiony+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
_handled = (int) (1);
 };
 };
// A tag starting with JPG and text longer than 10 characters adds one non-scripted, non-zooming
// web view per image name. Each is 80% of the screen width square and stacked downward, moving the
// tag down by the same amount.
if (_tag.length()>2 && _tag.substring((int) (0),(int) (3)).equals("JPG") && _text.length()>10) { 
String[] _images = Regex.Split("",_text);
if (_images.length>0) { 
int _last = (int) (_images.length-1);
for (int _k = 0;_k <= _last;_k++) {
WebViewWrapper _photo = new WebViewWrapper();
_photo.Initialize(mostCurrent.activityBA,"fotografw"+BA.NumberToString(_k));
_photo.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.False);
_photo.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
// The image width inside the page is given in density-independent units by dividing 80% of the
// width by Density.
_photo.LoadHtml("<html xmlns=http://www.w3.org/1999/xhtml xml:lang=en lang=en><body style='border: 0px' ><img src='http://photos.example/"+_images[_k]+"' style='width:"+BA.NumberToString((double) anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)/anywheresoftware.b4a.keywords.Common.Density)+";'></body></html>");
mostCurrent._menuscrollviews[_mappa].getPanel().AddView((android.view.View)(_photo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_positiony,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._menuscrollviews[_mappa].setTag(_positiony+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
_positiony = (int) (_positiony+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
}
 };
_handled = (int) (1);
 };
// Plain entries become a label, optionally with a read marker, sized to their measured text
// height.
if (_handled==0) { 
mostCurrent._tmplabel.Initialize(mostCurrent.activityBA,"");
int _labelwidth;
int _labelleft;
int _labelheight;
// Background code 99 means an image background. Text starting with [IMG names an asset drawn
// behind an empty label whose width keeps the bitmap's aspect at height size; any other text
// reuses imageview8's background. This path reads the first four characters, so its text needs at
// least four.
if (_bgcolor==99) { 
if (_text.substring((int) (0),(int) (4)).equals("[IMG")) { 
String _imagefile = _text.substring((int) (5)).trim();
anywheresoftware.b4a.keywords.Common.Log(_imagefile);
BitmapDrawable _drawable = new BitmapDrawable();
_drawable.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefile).getObject()));
_drawable.setGravity(Gravity.FILL);
CanvasWrapper.BitmapWrapper _bitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefile);
// Example: size 50 and a bitmap 200 wide and 100 high give a width of 50 / 100 * 200 = 100,
// centred by subtracting 50 from mid-screen.
_labelwidth = (int) ((double) _size/_bitmap.getHeight()*_bitmap.getWidth());
_labelleft = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_labelwidth/(double)2);
anywheresoftware.b4a.keywords.Common.Log("width="+BA.NumberToString(_bitmap.getWidth())+":heigth="+BA.NumberToString(_bitmap.getHeight()));
ImageViewWrapper _image = new ImageViewWrapper();
_image.Initialize(mostCurrent.activityBA,"");
_image.setBackground((android.graphics.drawable.Drawable)(_drawable.getObject()));
_text = "";
mostCurrent._tmplabel.setBackground(_image.getBackground());
_labelheight = _size;
 }else {
mostCurrent._tmplabel.setBackground(mostCurrent._imageview8.getBackground());
_labelheight = 0;
_labelwidth = 0;
_labelleft = 0;
 };
 }else {
_labelheight = 0;
_labelwidth = 0;
_labelleft = 0;
 };
// Codes 0 to 4 pick a palette colour. Code 99 leaves the image background in place.
if (_bgcolor<5) { 
mostCurrent._tmplabel.setColor(_palette[_bgcolor]);
 };
// The text colour code is used as a palette index directly, so it must be within 0 to 9.
mostCurrent._tmplabel.setTextColor(_palette[_textcolor]);
// Text size is size divided by Density. Example: size 50 at density 2 gives 25.
mostCurrent._tmplabel.setTextSize((float) ((double) _size/anywheresoftware.b4a.keywords.Common.Density));
mostCurrent._tmplabel.setText(BA.ObjectToCharSequence(_text));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_positiony)+")!"+BA.NumberToString(_mappa)+"!"+BA.NumberToString(_align)+"-"+_text+""+BA.NumberToString(_labelleft)+""+BA.NumberToString(0)+""+BA.NumberToString(_labelwidth)+""+BA.NumberToString(_labelheight));
// The tag travels with the label so _ml_click can tell which row was tapped.
mostCurrent._tmplabel.setTag((Object)(_tag));
mostCurrent._tmplabel.setTypeface((android.graphics.Typeface)(mostCurrent._typefaceloaded.getObject()));
// Align 0 is left, 1 is centred and 2 is right. Any other value keeps the label's default gravity.
if (_align==0) { 
mostCurrent._tmplabel.setGravity(Gravity.LEFT);
 };
if (_align==1) { 
mostCurrent._tmplabel.setGravity(Gravity.CENTER_HORIZONTAL);
 };
if (_align==2) { 
mostCurrent._tmplabel.setGravity(Gravity.RIGHT);
 };
// Zero means the image path set nothing. The left becomes 10 dip, the width the screen minus 20
// dip, and the height four times the text size. Example: size 50 at density 2 gives a height of
// 100.
if (_labelleft==0) { 
_labelleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 };
int _top = _positiony;
if (_labelwidth==0) { 
_labelwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 };
if (_labelheight==0) { 
_labelheight = (int) ((double) _size/anywheresoftware.b4a.keywords.Common.Density*4.0);
 };
String _added = BA.NumberToString(0);
StringUtils _utils = new StringUtils();
// This branch reads a row from the tag's character at index 1 and a column from index 3 onward. It
// adds the label with three leading spaces, then adds a marker in the icon font whose text depends
// on that _readflags entry, 5 dip to the right and near the middle of the first text line.
if (_tag.length()>0 && _tag.substring((int) (0),(int) (1)).equals("")) { 
int _row = (int) (Double.parseDouble(_tag.substring((int) (1),(int) (2))));
int _column = (int) (Double.parseDouble(_tag.substring((int) (3))));
LabelWrapper _marker = new LabelWrapper();
_marker.Initialize(mostCurrent.activityBA,"");
mostCurrent._tmplabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._tmplabel.setText(BA.ObjectToCharSequence("   "+mostCurrent._tmplabel.getText()));
mostCurrent._menuscrollviews[_mappa].getPanel().AddView((android.view.View)(mostCurrent._tmplabel.getObject()),_labelleft,_top,_labelwidth,_labelheight);
int _textheight = _utils.MeasureMultilineTextHeight((TextView)(mostCurrent._tmplabel.getObject()),BA.ObjectToCharSequence(mostCurrent._tmplabel.getText()));
_marker.setTypeface((android.graphics.Typeface)(mostCurrent._iconstypeface.getObject()));
_marker.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (_readflags[_row][_column]==0) { 
_marker.setText(BA.ObjectToCharSequence(""));
 }else {
_marker.setText(BA.ObjectToCharSequence(""));
 };
_marker.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_marker.setTextSize(mostCurrent._tmplabel.getTextSize());
_marker.setTag((Object)(""+_tag));
mostCurrent._menuscrollviews[_mappa].getPanel().AddView((android.view.View)(_marker.getObject()),(int) (_labelleft+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_textheight/(double)2+_top-9.0),_labelwidth,_labelheight);
_added = BA.NumberToString(1);
 };
// _added records whether the marker branch already added the label, so the label is never added
// twice.
if (_added.equals(BA.NumberToString(0))) { 
mostCurrent._menuscrollviews[_mappa].getPanel().AddView((android.view.View)(mostCurrent._tmplabel.getObject()),_labelleft,_top,_labelwidth,_labelheight);
 };
// After adding, the label is set to its measured text height. Image rows add 3% of the screen
// height and are centred vertically.
int _measuredheight = _utils.MeasureMultilineTextHeight((TextView)(mostCurrent._tmplabel.getObject()),BA.ObjectToCharSequence(mostCurrent._tmplabel.getText()));
mostCurrent._tmplabel.setHeight(_measuredheight);
if (_bgcolor==99) { 
_measuredheight = (int) (_measuredheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._tmplabel.setHeight(_measuredheight);
mostCurrent._tmplabel.setGravity(mostCurrent._tmplabel.getGravity()+Gravity.CENTER_VERTICAL);
 };
// The next y is this label's bottom plus a gap of size / Density, and untagged labels get no gap.
// Example: y 100, measured 60, size 40 at density 2 gives 180 with a tag and 160 without.
mostCurrent._menuscrollviews[_mappa].setTag((Object)(_positiony+_measuredheight+(double) _size/anywheresoftware.b4a.keywords.Common.Density));
if (_tag.equals("")) { 
mostCurrent._menuscrollviews[_mappa].setTag((Object)(_measuredheight+_positiony));
 };
 };
// Once content reaches the screen height minus label4's height, the inner panel grows to the next
// y so the scroll view can scroll.
if (BA.ObjectToNumber(mostCurrent._menuscrollviews[_mappa].getTag())>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._label4.getHeight()) { 
mostCurrent._menuscrollviews[_mappa].getPanel().setHeight((int) (BA.ObjectToNumber(mostCurrent._menuscrollviews[_mappa].getTag())));
 };
 };
return "";
}
/**
 * Click handler for menu labels. It reads the sender's tag, and each branch tests the tag's first
 * character to step back a page, open another page, or mark the row read and open its CSV address
 * in the full-screen web view.
 */
public static String  _ml_click() throws Exception{
LabelWrapper _label = new LabelWrapper();
_label.setObject((TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
String _tag = BA.ObjectToString(_label.getTag());
anywheresoftware.b4a.keywords.Common.Log("part con tag="+_tag);
if (_tag.substring((int) (0),(int) (1)).equals("")) { 
_gestionemappa();
 };
// The page to open is the number after the tag's first character. It is built into panel8 and
// pushed onto the stack.
if (_tag.substring((int) (0),(int) (1)).equals("")) { 
_createmenu((int) (Double.parseDouble(_tag.substring((int) (1)))),mostCurrent._panel8);
 };
// The current page is the one at the top of _mapstack, so only its views are searched for the
// tapped row.
if (_tag.substring((int) (0),(int) (1)).equals("")) { 
anywheresoftware.b4a.keywords.Common.Log("pannello = "+BA.ObjectToString(mostCurrent._menuscrollviews[_mapstack[_mapstack[(int) (0)]]])+"-"+BA.NumberToString(_mapstack[_mapstack[(int) (0)]]));
ConcreteViewWrapper _view = new ConcreteViewWrapper();
BA.IterableList _views = mostCurrent._menuscrollviews[_mapstack[_mapstack[(int) (0)]]].getPanel().GetAllViewsRecursive();
int _count = _views.getSize();
for (int _k = 0;_k < _count;_k++) {
_view.setObject((View) (_views.Get(_k)));
if (_view.getObjectOrNull() instanceof TextView) { 
LabelWrapper _textlabel = new LabelWrapper();
_textlabel.setObject((TextView)(_view.getObject()));
// The matching label is marked read in _readflags, and the whole array is saved at once so the
// mark survives a restart.
if (_view.getTag().equals(""+_tag)) { 
_textlabel.setText(BA.ObjectToCharSequence(""));
int _row = (int) (Double.parseDouble(_tag.substring((int) (1),(int) (2))));
int _column = (int) (Double.parseDouble(_tag.substring((int) (3))));
_readflags[_row][_column] = (int) (1);
_savesettings();
 };
 };
}
// The list number is the tag's character at index 1 and the row number the text from index 3.
// Together they select the CSV row whose column 5 is loaded.
int _list = (int) (Double.parseDouble(_tag.substring((int) (1),(int) (2))));
if (_list==1) { 
_currentapparition40 = (String[])(_apparitions40to1400list.Get((int) (Double.parseDouble(_tag.substring((int) (3))))));
 };
if (_list==2) { 
_currentapparition1400 = (String[])(_apparitions1400to1600list.Get((int) (Double.parseDouble(_tag.substring((int) (3))))));
 };
if (_list==3) { 
_currentapparition1600 = (String[])(_apparitions1600to1800list.Get((int) (Double.parseDouble(_tag.substring((int) (3))))));
 };
if (_list==4) { 
_currentapparition1800 = (String[])(_apparitions1800to_todaylist.Get((int) (Double.parseDouble(_tag.substring((int) (3))))));
 };
// Hiding the label and fading it back in over 500 ms gives visible feedback for the tap.
_label.setVisible(anywheresoftware.b4a.keywords.Common.False);
_label.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
// The detail view fills 94% of the screen with 3% margins and sits in front of the menu.
mostCurrent._webviewmp.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._webviewmp.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (94),mostCurrent.activityBA));
mostCurrent._webviewmp.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._webviewmp.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._webviewmp.BringToFront();
mostCurrent._webviewmp.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_list==1) { 
mostCurrent._webviewmp.LoadUrl(_currentapparition40[(int) (5)]);
 };
if (_list==2) { 
mostCurrent._webviewmp.LoadUrl(_currentapparition1400[(int) (5)]);
 };
if (_list==3) { 
mostCurrent._webviewmp.LoadUrl(_currentapparition1600[(int) (5)]);
 };
if (_list==4) { 
mostCurrent._webviewmp.LoadUrl(_currentapparition1800[(int) (5)]);
 };
// The close icon sits at the top right corner, in front of the detail view.
mostCurrent._imageviewexit.setTop((int) (0));
mostCurrent._imageviewexit.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imageviewexit.getWidth()));
mostCurrent._imageviewexit.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageviewexit.BringToFront();
 };
return "";
}
/**
 * Dismisses the splash only while label9 is still hidden. It stops the scale animation, hides
 * panel4 and continues as the continue label does, so once label9 shows, taps on the splash do
 * nothing here.
 */
public static String  _panel4_click() throws Exception{
if (mostCurrent._label9.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.panelScaleAnimation.Stop((android.view.View)(mostCurrent._panel4.getObject()));
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
_label9_click();
 };
return "";
}
/**
 * Hides the options panel and panel6 together.
 */
public static String  _panel6_click() throws Exception{
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
// Vertical drags scroll the message text; a horizontal swipe of a quarter screen moves to the next or previous message.
public static String  _panel7_touch(int _action,float _x,float _y) throws Exception{
// The first event of a gesture records the start point and the label's top. Later moves are
// measured against these values until the finger lifts.
if (_touchactive==0) { 
_touchactive = (int) (1);
_touchstarty = (int) (_y);
_touchstartx = (int) (_x);
_labeltopattouch = mostCurrent._label11.getTop();
 };
// The text follows the finger vertically: the new top is the top at touch-down plus the drag
// distance. It is accepted while it stays below 20 and its size stays under the text's overflow
// beyond panel2 plus 40. Example: top 20 dragged up 100 gives -80, accepted if the text is more
// than 40 px taller than panel2.
if (_labeltopattouch+(_y-_touchstarty)<20.0F && anywheresoftware.b4a.keywords.Common.Abs(_labeltopattouch+(_y-_touchstarty))<mostCurrent._label11.getHeight()-mostCurrent._panel2.getHeight()+40) { 
mostCurrent._label11.setTop((int) (_labeltopattouch+(_y-_touchstarty)));
 }else if(anywheresoftware.b4a.keywords.Common.Abs(_labeltopattouch+(_y-_touchstarty))<mostCurrent._label11.getHeight()-mostCurrent._panel2.getHeight()+40) { 
mostCurrent._label11.setTop((int) (20));
 };
// Action 1 is the finger lifting. The gesture ends there, and a recorded swipe moves to the next
// or previous message.
if (_action==1) { 
_touchactive = (int) (0);
if (_swipeaction==1) { 
_swipeaction = (int) (0);
_button4_click();
 };
if (_swipeaction==2) { 
_swipeaction = (int) (0);
_button3_click();
 };
 }else {
// A swipe is recorded during moves once the horizontal distance exceeds a quarter of the screen
// width. Example: on 1080 px that is 270 px; left means next and right means previous.
if (_touchstartx>_x && _touchstartx-_x>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)4) { 
_swipeaction = (int) (1);
 };
if (_touchstartx<_x && anywheresoftware.b4a.keywords.Common.Abs(_touchstartx-_x)>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)4) { 
_swipeaction = (int) (2);
 };
 };
return "";
}
/**
 * Reads the device language through Reflection on Locale.getDefault when none is cached, and runs
 * one language setter, English by default. It then copies the chosen strings onto the buttons,
 * labels and search hint. It must run before any message load, since the setter fixes
 * _messagefilename.
 */
public static String  _setlanguage() throws Exception{
if (_language.equals("")) { 
Reflection _reflection = new Reflection();
_reflection.Target = _reflection.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
_language = BA.ObjectToString(_reflection.RunMethod("getLanguage"));
 };
// The links to the other sections are shown, and the share label and icon are hidden until
// _gestionemenubottoni enables sharing.
mostCurrent._imageview11.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label20.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview12.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label21.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(_language,"","","","","")) {
case 0: {
_setgerman();
 break; }
case 1: {
_setportuguese();
 break; }
case 2: {
_setitalian();
 break; }
case 3: {
_setspanish();
 break; }
case 4: {
_setfrench();
 break; }
default: {
_setenglish();
_language = "";
 break; }
}
;
// Every view text is taken from the fields the setter just filled, so a setter that leaves a slot
// unassigned shows an empty string there.
mostCurrent._button1.setText(BA.ObjectToCharSequence(_randommessagelabel));
mostCurrent._button2.setText(BA.ObjectToCharSequence(_lastmessagelabel));
mostCurrent._edittext2.setHint(_searchlabel);
mostCurrent._label8.setText(BA.ObjectToCharSequence(_uitexts[(int) (1)]));
mostCurrent._label9.setText(BA.ObjectToCharSequence(_uitexts[(int) (2)]));
mostCurrent._label5.setText(BA.ObjectToCharSequence(_uitexts[(int) (5)]));
mostCurrent._label6.setText(BA.ObjectToCharSequence(_uitexts[(int) (3)]));
mostCurrent._label10.setText(BA.ObjectToCharSequence(_uitexts[(int) (6)]));
mostCurrent._label7.setText(BA.ObjectToCharSequence(_uitexts[(int) (4)]));
mostCurrent._label21.setText(BA.ObjectToCharSequence(_uitexts[(int) (7)]));
mostCurrent._label12.setText(BA.ObjectToCharSequence(_uitexts[(int) (8)]));
mostCurrent._button8.setText(BA.ObjectToCharSequence(_uitexts[(int) (9)]));
mostCurrent._button6.setText(BA.ObjectToCharSequence(_listword));
mostCurrent._label20.setText(BA.ObjectToCharSequence(_uitexts[(int) (10)]));
mostCurrent._label21.setText(BA.ObjectToCharSequence(_uitexts[(int) (11)]));
return "";
}
/**
 * Fills the Portuguese texts. Each setter sets _messagefilename, which names both the stored file
 * and the download, and presets _messages[0] as the text shown before a file is parsed.
 */
public static String  _setportuguese() throws Exception{
_messages[(int) (0)] = "Se voc\u00eas soub\u00e9ssem o quanto eu vos amo, voc\u00eas chorariam de alegria.";
// The language code is part of the file name, so each language keeps its own stored file and its
// own download.
_messagefilename = "messaggi.txtbr";
_randommessagelabel = "Casual mensagem";
_lastmessagelabel = "\u00daltimo mensagem ";
_searchlabel = "busca da palavra";
_messageword = "mensagem";
_counterword = "";
_listword = "lista";
_uitexts[(int) (1)] = "Mensagens de Maria -Medjugorje-";
_uitexts[(int) (2)] = "continua   ";
_uitexts[(int) (3)] = "Compartilhar mensagem: mail,"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+" whats'up, facebook o "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"outras redes sociais ";
_uitexts[(int) (4)] = "sair do programa   ";
_uitexts[(int) (5)] = "";
_uitexts[(int) (6)] = "exibe mensagens   ";
_uitexts[(int) (7)] = "Santuari & Miracoli   ";
_uitexts[(int) (8)] = " Se voc\u00ea soubesse o quanto eu te amo chorar de alegria."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"REGINA PACIS ORA PRO NOBIS";
_uitexts[(int) (9)] = "busca palavra";
_uitexts[(int) (10)] = "outras apari\u00e7\u00f5es marianas  "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(apenas italiano)  ";
_uitexts[(int) (11)] = "Santuari & Miracoli  "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(apenas italiano)  ";
_noticetexts[(int) (1)] = "Mensagem n\u00e3o encontrada , reiniciar mais tarde";
_noticetexts[(int) (2)] = "textos necess\u00e1rios n\u00e3o encontrados em qualquer mensagem";
_noticetexts[(int) (3)] = "Novos Posts Pesquisar";
_noticetexts[(int) (4)] = "N\u00e3o h\u00e1 novas mensagens";
_noticetexts[(int) (5)] = "nova mensagem!!!";
_noticetexts[(int) (6)] = "h\u00e1 uma nova mensagem da Rainha da Paz";
_noticetexts[(int) (7)] = "Nova Mensagem de Medjugorje";
_noticetexts[(int) (8)] = "compartilhada por meio da APP 'Messaggi di Maria' - Medjugorje-";
_noticetexts[(int) (9)] = " mensagem enviada por Maria Mensagens um aplicativo para Android gr\u00e1tis.";
return "";
}
/**
 * Fills the German texts into the same slots as the other setters.
 */
public static String  _setgerman() throws Exception{
_messages[(int) (0)] = "wenn Sie w\u00fcssten, wie sehr ich dich liebe, w\u00fcrdest du vor Freude weinen.";
_messagefilename = "messaggi.txtde";
_randommessagelabel = "zuf\u00e4llige Nachricht";
_lastmessagelabel = "letzten Nachricht";
_searchlabel = "";
_messageword = "Nachricht";
_counterword = "";
_listword = "liste";
_uitexts[(int) (1)] = "Mary Botschaften -Medjugorje-";
_uitexts[(int) (2)] = "weiter   ";
_uitexts[(int) (3)] = "Teile Beitrag: mail,"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+" whats'up, facebook oder "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"anderen sozialen Netzwerken ";
_uitexts[(int) (4)] = "Exit app   ";
_uitexts[(int) (5)] = "OPTIONS";
_uitexts[(int) (6)] = "zeigt Meldungen  ";
_uitexts[(int) (7)] = "Santuari & Miracoli   ";
_uitexts[(int) (8)] = " Wenn Sie w\u00fcssten, wie viel Ich liebe dich mit Freude weinen."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"REGINA PACIS ORA PRO NOBIS";
_uitexts[(int) (9)] = "Suchbegriff";
_uitexts[(int) (10)] = "anderen Marienerscheinungen  "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(nur auf Italienisch)  ";
_uitexts[(int) (11)] = "Santuari & Miracoli  "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(nur auf Italienisch)  ";
_noticetexts[(int) (1)] = "Nachricht nicht gefunden, sp\u00e4ter neu zu starten";
_noticetexts[(int) (2)] = "gew\u00fcnschten Text in keiner Nachricht gefunden";
_noticetexts[(int) (3)] = "Suche nach neuen Beitr\u00e4ge";
_noticetexts[(int) (4)] = "Keine neuen Beitr\u00e4ge";
_noticetexts[(int) (5)] = "neu Nachricht!!!";
_noticetexts[(int) (6)] = "gibt es eine neue Nachricht von der K\u00f6nigin des Friedens";
_noticetexts[(int) (7)] = "neu Nachricht von Medjugorje";
_noticetexts[(int) (8)] = "mittels des APP geteilt 'Messaggi di Maria' -Medjugorje-";
_noticetexts[(int) (9)] = " Nachricht von einem Maria-Nachrichten-App f\u00fcr Android kostenlos zugesandt.";
return "";
}
/**
 * Fills the English texts. _setlanguage uses this setter when no other language is chosen.
 */
public static String  _setenglish() throws Exception{
_messages[(int) (0)] = "if you knew how much I love you, you would cry for joy.";
_messagefilename = "messaggi.txten";
_randommessagelabel = "random message";
_lastmessagelabel = "last message";
_searchlabel = "find word";
_messageword = "message";
_counterword = "";
_listword = "list";
_uitexts[(int) (1)] = "Mary Message -Medjugorje-";
_uitexts[(int) (2)] = "continue   ";
_uitexts[(int) (3)] = "share message: Mail,"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+" whats'up, facebook or "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"other social network ";
_uitexts[(int) (4)] = "Exit app   ";
_uitexts[(int) (5)] = "OPTIONS";
_uitexts[(int) (6)] = "displays message   ";
_uitexts[(int) (7)] = "Santuari & Miracoli   ";
_uitexts[(int) (8)] = " If you knew how much I love you weep with joy."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"REGINA PACIS ORA PRO NOBIS";
_uitexts[(int) (9)] = "find word";
_uitexts[(int) (10)] = "other Marian apparitions  "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Italian only)  ";
_uitexts[(int) (11)] = "shrines & miracles  "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(Italian only)  ";
_noticetexts[(int) (1)] = "Message not found, restart later";
_noticetexts[(int) (2)] = "required text not found in any message";
_noticetexts[(int) (3)] = "searcing new message";
_noticetexts[(int) (4)] = "No new message";
_noticetexts[(int) (5)] = "New message!!!";
_noticetexts[(int) (6)] = "there's a new message from the Queen of Peace";
_noticetexts[(int) (7)] = "New message from Medjugorje";
_noticetexts[(int) (8)] = "share with APP 'Mesaggi di Maria' -Medjugorje-";
_noticetexts[(int) (9)] = " message share by app Mary Message app for Android fren of charge.";
return "";
}
/**
 * Fills the Spanish texts into the same slots as the other setters.
 */
public static String  _setspanish() throws Exception{
_messages[(int) (0)] = "Si supieras cu\u00e1nto Te quiero llorar de alegr\u00eda.";
_messagefilename = "messaggi.txtes";
_randommessagelabel = "Casual Mensaje";
_lastmessagelabel = "Ultimo Mensaje ";
_searchlabel = "b\u00fasqueda palabra";
_messageword = "Mensaje";
_counterword = "";
_listword = "lista";
_uitexts[(int) (1)] = "Mensajes de Mar\u00eda -Medjugorje-";
_uitexts[(int) (2)] = "contin\u00faa   ";
_uitexts[(int) (3)] = "Comparte la publicaci\u00f3n: mail,"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+" whats'up, facebook o "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"otras redes sociales ";
_uitexts[(int) (4)] = "salir del programa   ";
_uitexts[(int) (5)] = "Opciones";
_uitexts[(int) (6)] = "muestra los mensajes   ";
_uitexts[(int) (7)] = "Santuari & Miracoli   ";
_uitexts[(int) (8)] = " Si supieras cu\u00e1nto amo a llorar de alegr\u00eda."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"REGINA PACIS ORA PRO NOBIS";
_uitexts[(int) (9)] = "b\u00fasqueda palavra";
_uitexts[(int) (10)] = "otras apariciones marianas  "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(s\u00f3lo en italiano)  ";
_uitexts[(int) (11)] = "Santuari & Miracoli  "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"(s\u00f3lo en italiano)  ";
_noticetexts[(int) (1)] = "Mensaje no encontrado, reiniciar m\u00e1s tarde";
_noticetexts[(int) (2)] = "texto deseado no se encuentra en ning\u00fan mensaje";
_noticetexts[(int) (3)] = "Buscar mensajes nuevos";
_noticetexts[(int) (4)] = "No hay mensajes nuevos";
_noticetexts[(int) (5)] = "Nuevo mensaje!";
_noticetexts[(int) (6)] = "hay un nuevo mensaje de la Reina de la Paz";
_noticetexts[(int) (7)] = "Nuevo mensaje de Medjugorje";
_noticetexts[(int) (8)] = "compartido por medio de la APP 'Messaggi di Maria' -Medjugorje-";
_noticetexts[(int) (9)] = " mensaje enviado por los mensajes de Mar\u00eda una aplicaci\u00f3n para Android de forma gratuita.";
return "";
}
/**
 * Fills the French interface texts. Its file name, message labels and _messages[0] text are the
 * same as the Italian setter's.
 */
public static String  _setfrench() throws Exception{
_messages[(int) (0)] = "Se sapeste quanto vi amo piangereste di gioia.";
_messagefilename = "messaggi.txt";
_randommessagelabel = "messaggio casuale";
_lastmessagelabel = "ultimo messaggio ";
_searchlabel = "cerca parola";
_messageword = "messaggio";
_counterword = "";
_listword = "elenco";
_uitexts[(int) (1)] = "Messages de Marie"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"-Medjugorje-";
_uitexts[(int) (2)] = "continue   ";
_uitexts[(int) (3)] = "share message: mail,"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+" whats'up, facebook ou "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"d'autres sociaux network ";
_uitexts[(int) (4)] = "Quitter le programme   ";
_uitexts[(int) (5)] = "OPTIONS";
_uitexts[(int) (6)] = "affiche les messages   ";
_uitexts[(int) (7)] = "Sanctuaires et Miracles   ";
_uitexts[(int) (8)] = " Si vous saviez combien je vous aime pleurer de joie."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"REGINA PACIS ORA PRO NOBIS";
_uitexts[(int) (9)] = "recherche mot";
_uitexts[(int) (10)] = "d'autres apparitions mariales  "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+" (seul italien)";
_uitexts[(int) (11)] = "Sanctuaires & Miracles  "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+" (seul italien)";
_noticetexts[(int) (1)] = "Le message n'a pas trouv\u00e9, red\u00e9marrer plus tard";
_noticetexts[(int) (2)] = "textes n\u00e9cessaires ne se trouvent pas dans tout message";
_noticetexts[(int) (3)] = "Nouveaux messages Recherche";
_noticetexts[(int) (4)] = "Pas de nouveaux messages";
_noticetexts[(int) (5)] = "Nouveau message!!!";
_noticetexts[(int) (6)] = "il y a un nouveau message de la Reine de la Paix";
_noticetexts[(int) (7)] = "Nouveau message de Medjugorje";
_noticetexts[(int) (8)] = "Une connaissance a partag\u00e9 un message de Medjugorje";
_noticetexts[(int) (9)] = " un message share travers -Messaggi di Maria- une app gratuite pour Android.";
return "";
}
/**
 * Fills the Italian texts into the same slots as the other setters.
 */
public static String  _setitalian() throws Exception{
_messages[(int) (0)] = "Se sapeste quanto vi amo piangereste di gioia.";
_messagefilename = "messaggi.txt";
_randommessagelabel = "messaggio casuale";
_lastmessagelabel = "ultimo messaggio ";
_searchlabel = "cerca parola";
_messageword = "messaggio";
_counterword = "";
_listword = "elenco";
_uitexts[(int) (1)] = "Messaggi di Maria"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"-Medjugorje-";
_uitexts[(int) (2)] = "continua   ";
_uitexts[(int) (3)] = "condividi messaggio: mail,"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+" whats'up, facebook o "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"altro social network ";
_uitexts[(int) (4)] = "Esci dal programma   ";
_uitexts[(int) (5)] = "";
_uitexts[(int) (6)] = "visualizza messaggi   ";
_uitexts[(int) (7)] = "Santuari & Miracoli   ";
_uitexts[(int) (8)] = " Se sapeste quanto vi amo piangereste di gioia."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"REGINA PACIS ORA PRO NOBIS";
_uitexts[(int) (9)] = "cerca parola";
_uitexts[(int) (10)] = "altre apparizioni Mariane  ";
_uitexts[(int) (11)] = "Santuari & Miracoli  ";
_noticetexts[(int) (1)] = "messaggi non trovati, riavvia pi\u00f9 tardi";
_noticetexts[(int) (2)] = "testo richiesto non trovato in alcun messaggio";
_noticetexts[(int) (3)] = "Ricerca nuovi messaggi";
_noticetexts[(int) (4)] = "Nessun nuovo messaggio";
_noticetexts[(int) (5)] = "Nuovo messaggio!!!";
_noticetexts[(int) (6)] = "\u00e8 arrivato un nuovo messaggio dalla Regina della Pace";
_noticetexts[(int) (7)] = "Nuovo messaggio da Medjugorje";
_noticetexts[(int) (8)] = "condiviso per mezzo della APP 'Messaggi di Maria' -Medjugorje-";
_noticetexts[(int) (9)] = " messaggio condviso per mezzo -Messaggi di Maria- un app per android gratuita.";
return "";
}
/**
 * Runs the process globals of every module once per process, in this fixed order. Any failure is
 * rethrown as an unchecked exception, which stops the activity's creation.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            httputils2service._process_globals();
            _process_globals();
            checkat._process_globals();
            starter._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Sets process-wide defaults that survive activity recreation: empty CSV lists and current rows,
 * 3000 message slots, the timers and the touch and menu state.
 */
public static String  _process_globals() throws Exception{
_pendingfilename = "";
_apparitions40to1400list = new List();
_apparitions1400to1600list = new List();
_apparitions1600to1800list = new List();
_apparitions1800to_todaylist = new List();
_currentapparition40 = new String[(int) (0)];
java.util.Arrays.fill(_currentapparition40,"");
_currentapparition1400 = new String[(int) (0)];
java.util.Arrays.fill(_currentapparition1400,"");
_currentapparition1600 = new String[(int) (0)];
java.util.Arrays.fill(_currentapparition1600,"");
_currentapparition1800 = new String[(int) (0)];
java.util.Arrays.fill(_currentapparition1800,"");
_runtimepermissions = new RuntimePermissions();
_phone = new Phone();
_messagecount = 0;
_messagefilename = "";
_currentmessage = "";
// Every message slot starts empty, so _updatelabel on an unfilled index shows a blank text.
_messages = new String[(int) (3000)];
java.util.Arrays.fill(_messages,"");
_currentmessageindex = 0;
_textpanelvisible = false;
_listpanelvisible = false;
_pendinglist = new List();
// The text view is the default choice, and the list the alternative.
_textpanelvisible = anywheresoftware.b4a.keywords.Common.True;
_listpanelvisible = anywheresoftware.b4a.keywords.Common.False;
_language = "";
_timer1 = new Timer();
_timer2 = new Timer();
_startupphase = 0;
_errorflag = 0;
_zerostring = BA.NumberToString(0);
_spareinta = 0;
_spareintb = 0;
_swipeaction = 0;
_touchstarty = 0;
_labeltopattouch = 0;
_touchstartx = 0;
_touchactive = 0;
_menuopenstate = 0;
_shareenabled = 0;
// Prefix joined with _messagefilename in _downloadnewmessage to form the download address.
_downloadurlbase = BA.__b(new byte[]{}, 679738);
return "";
}
/**
 * Writes the whole read-flag array, encrypted, at the start of the settings file. It runs each
 * time a row is marked read.
 */
public static String  _savesettings() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("salvataggio impostazioni");
RandomAccessFile _raf = new RandomAccessFile();
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"impoM1.cfg",anywheresoftware.b4a.keywords.Common.False);
_raf.WriteEncryptedObject((Object)(_readflags),"SETTINGS_PASSWORD_PLACEHOLDER",_raf.CurrentPosition);
_raf.Close();
return "";
}
/**
 * Shows the scroll position in label1.
 */
public static String  _scrollview1_scrollchanged(int _position) throws Exception{
mostCurrent._label1.setText(BA.ObjectToCharSequence(_position));
return "";
}
/**
 * Opens the message screen. It fades panel5 in over 2000 ms, enables sharing, brings the touch
 * layer and pager buttons to the front and starts the checkat service.
 */
public static String  _gestionemenubottoni() throws Exception{
_menuopenstate = (int) (0);
mostCurrent._panel5.SetVisibleAnimated((int) (2000),anywheresoftware.b4a.keywords.Common.True);
// From here on, _button7_click also shows the share controls.
_shareenabled = (int) (1);
mostCurrent._panel7.BringToFront();
mostCurrent._button4.BringToFront();
mostCurrent._button3.BringToFront();
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(checkat.getObject()));
return "";
}
/**
 * Fires once when the splash ends. It loads the stored file and checks for a new one only if
 * activity_create did not already do so, then stops itself.
 */
public static String  _timer1_tick() throws Exception{
if (_startupphase==0) { 
_downloadmessages();
_downloadnewmessage();
_currentmessageindex = _messagecount;
_updatelabel(_messagecount);
 };
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The retry scheduled by a failed download: it reloads the stored file, downloads again and shows
 * the newest message. _downloadnewmessage also disables this timer before starting the job.
 */
public static String  _timer2_tick() throws Exception{
_downloadmessages();
_downloadnewmessage();
_currentmessageindex = _messagecount;
_updatelabel(_messagecount);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows message _index, which must be within 0 to 2999, at the rest position. The label's height
 * is set to the measured text height, which _panel7_touch uses as its drag range.
 */
public static String  _updatelabel(int _index) throws Exception{
mostCurrent._label11.setText(BA.ObjectToCharSequence(_messages[_index]));
mostCurrent._label11.setTop((int) (20));
StringUtils _utils = new StringUtils();
mostCurrent._label11.setHeight(_utils.MeasureMultilineTextHeight((TextView)(mostCurrent._label11.getObject()),BA.ObjectToCharSequence(mostCurrent._label11.getText())));
return "";
}
/**
 * The share flow as a state machine: state holds where to continue, and each resume call loops
 * through states until one returns. It requests write-storage permission and waits for the result.
 * When granted, it draws panel1 to a PNG once and sends the current message with the image through
 * an ACTION_SEND intent. It ends by hiding panel3 and panel6, also when permission is denied.
 */
public static class ResumableSub_Label6_Click extends BA.ResumableSub {
/**
 * The parent is not used by the states, which reach the activity through main's static fields.
 */
public ResumableSub_Label6_Click(main parent) {
this.parent = parent;
}
main parent;
String _permission = "";
boolean _result = false;
String _filetosend = "";
boolean _fileexists = false;
Reflection _obj1 = null;
Reflection _obj2 = null;
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper _c = null;
Object[] _args = null;
String[] _types = null;
File.OutputStreamWrapper _out = null;
IntentWrapper _i = null;
ContentResolverWrapper.UriWrapper _u = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before acting. A continue moves straight on, and a break
    // returns until the BA resumes the sub.
    while (true) {
        switch (state) {
            case -1:
                break;
            case 0:
                this.state = 1;
                main._runtimepermissions.CheckAndRequest(main.processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
                // WaitFor returns at once. Setting state 26 makes the next resume, when the
                // permission event arrives, read its result before deciding.
                anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", main.processBA, this, null);
                this.state = 26;
                break;
            // Permission denied goes straight to state 25, skipping the screenshot and the intent.
            case 1:
                this.state = 25;
                if (_result) {
                    this.state = 3;
                }
                continue;
            case 3:
                this.state = 4;
                _filetosend = "screenshotM1.png";
                _fileexists = false;
                continue;
            // API 24 and later look in the starter's shared provider folder. Older versions look
            // in the external storage root.
            case 4:
                this.state = 9;
                if (main._phone.getSdkVersion()>=24) {
                    this.state = 6;
                    continue;
                }
                this.state = 8;
                continue;
            case 6:
                this.state = 9;
                _fileexists = anywheresoftware.b4a.keywords.Common.File.Exists(starter._provider._sharedfolder,_filetosend);
                continue;
            case 8:
                this.state = 9;
                _fileexists = anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_filetosend);
                continue;
            // An existing screenshot is reused, and drawing is skipped.
            case 9:
                this.state = 18;
                if (!_fileexists) {
                    this.state = 11;
                }
                continue;
            case 11:
                // draws panel1 onto a bitmap through reflection to take the screenshot
                this.state = 12;
                _obj1 = new Reflection();
                _obj2 = new Reflection();
                _bmp = new CanvasWrapper.BitmapWrapper();
                _c = new CanvasWrapper();
                _obj1.Target = (Object)(main.mostCurrent._panel1.getObject());
                // The bitmap matches panel1's size, so the whole panel is captured.
                _bmp.InitializeMutable(main.mostCurrent._panel1.getWidth(),main.mostCurrent._panel1.getHeight());
                _c.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
                _args = new Object[1];
                {
                int b1 = _args.length;
                for (int i0 = 0;i0 < b1;i0++) {
                _args[i0] = new Object();
                }
                }
                _types = new String[1];
                java.util.Arrays.fill(_types,"");
                _obj2.Target = (Object)(_c);
                // GetField reads the Canvas inside the CanvasWrapper, so View.draw can be called
                // with it through reflection.
                _obj2.Target = _obj2.GetField("canvas");
                _args[0] = _obj2.Target;
                _types[0] = "android.graphics.Canvas";
                _obj1.RunMethod4("draw",_args,_types);
                _out = new File.OutputStreamWrapper();
                continue;
            case 12:
                this.state = 17;
                if (main._phone.getSdkVersion()>=24) {
                    this.state = 14;
                    continue;
                }
                this.state = 16;
                continue;
            case 14:
                this.state = 17;
                _out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(starter._provider._sharedfolder,_filetosend,false);
                continue;
            case 16:
                this.state = 17;
                _out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_filetosend,false);
                continue;
            case 17:
                this.state = 18;
                // The bitmap is written as a PNG at quality 100 and the stream closed.
                _bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),Bitmap.CompressFormat.PNG);
                _out.Close();
                continue;
            case 18:
                this.state = 19;
                _i = new IntentWrapper();
                _i.Initialize("android.intent.action.SEND","");
                // The shared text is notice 8, two CRLF pairs and the message currently shown.
                _i.PutExtra("android.intent.extra.TEXT",main._noticetexts[8]+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+main._messages[main._currentmessageindex]);
                _i.SetType("text/plain");
                _u = new ContentResolverWrapper.UriWrapper();
                continue;
            case 19:
                this.state = 24;
                if (main._phone.getSdkVersion()>=24) {
                    this.state = 21;
                    continue;
                }
                this.state = 23;
                continue;
            // API 24 and later attach a content URI from the starter's provider.
            case 21:
                this.state = 24;
                anywheresoftware.b4a.keywords.Common.Log("New");
                _i.PutExtra("android.intent.extra.STREAM",starter._provider._getfileuri(_filetosend));
                continue;
            // Older versions attach a file URI pointing at the screenshot in the external storage
            // root.
            case 23:
                this.state = 24;
                anywheresoftware.b4a.keywords.Common.Log("Old");
                _u.Parse("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"screenshotM1.png"));
                _i.PutExtra("android.intent.extra.STREAM",_u.getObject());
                continue;
            case 24:
                this.state = 25;
                _i.SetType("image/*");
                _i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                anywheresoftware.b4a.keywords.Common.StartActivity(main.processBA,(Object)(_i.getObject()));
                anywheresoftware.b4a.keywords.Common.Log("inviato");
                continue;
            // The end state for both outcomes hides the options panel and panel6.
            case 25:
                this.state = -1;
                main.mostCurrent._panel3.setVisible(false);
                main.mostCurrent._panel6.setVisible(false);
                continue;
            // The event passes the permission name and the granted flag. State 1 then tests the
            // flag.
            case 26:
                this.state = 1;
                _permission = (String) result[0];
                _result = (Boolean) result[1];
                continue;
            default:
                continue;
        }
        return;
    }
}
}
/**
 * Posted by onResume. It raises activity_resume only if the activity it was created for is still
 * current when it runs, so an instance replaced in the meantime gets no resume event.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;

    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void run() {
        main current = main.mostCurrent;
        if (current != null && current == activity.get()) {
            main.processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (current == main.mostCurrent) {
                main.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }
}
/**
 * Raises activity_keypress. An explicit false for back finishes the activity, while true or a
 * missing result counts as handled. Any other key the sub declines returns false, so onKeyDown
 * falls back to the default handling.
 */
private class HandleKeyDelayed implements Runnable {
    int kc;

    @Override
    public void run() {
        runDirectly(kc);
    }

    public boolean runDirectly(int keyCode) {
        boolean handled = false;
        Boolean consumed = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
        if (consumed != null && !consumed) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                main.this.finish();
                handled = true;
            }
        } else {
            handled = true;
        }
        return handled;
    }
}
/**
 * Turns a framework menu click into the B4A click event for the item, with its title as sender. It
 * always reports the click as handled.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
  private final String eventName;
  public B4AMenuItemsClickListener(String eventName) {
    this.eventName = eventName;
  }
  @Override
  public boolean onMenuItemClick(android.view.MenuItem item) {
    processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
    return true;
  }
}
/**
 * Re-posts itself every 5 ms until the root layout has a width. It then fixes the layout's width
 * and height to the measured size and runs afterFirstLayout once. It does nothing if the layout
 * pass already happened or no instance is current.
 */
static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        if (!main.afterFirstLayout && main.mostCurrent != null) {
            if (main.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
            } else {
                main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                main.afterFirstLayout = true;
                main.mostCurrent.afterFirstLayout();
            }
        }
    }
}
}
