/*
 * Gives Java code a handle on a browser plug-in by extending the Netscape Plugin base. Nearly
 * every method is native, so its body comes from native code outside this class. The only Java
 * logic is one observer slot, which advise fills once and getObserver reads back. Several natives
 * take arrays alongside their arguments, because a Java method returns only one value and native
 * code can write into a Java array passed to it. The integer constants at the end are either
 * sequential codes or power-of-two bits that combine with OR.
 */
import netscape.plugin.Plugin;

/**
 * Apart from m_observer, every member is a native method or a constant, so the only Java state a
 * caller can affect is the observer slot.
 */
class o2cPlayer extends Plugin
{
	/**
	 * Stores the observer only while the slot is empty. The first call with a non-null argument
	 * wins, and every later call returns false and keeps that first observer, because this class
	 * never sets m_observer back to null. Passing null while the slot is empty stores null and
	 * returns true, so the slot stays open for the next call.
	 */
	public boolean advise(o2cObserver observer)
	{
		if (m_observer == null)
		{
			m_observer = observer;
			return true;
		}
		else
			return false;
	}

	/**
	 * Returns whatever advise stored, which is null until advise has succeeded with a non-null
	 * argument.
	 */
	public o2cObserver getObserver()
	{
		return m_observer;
	}

	/**
	 * Object, material, texture and sub-animation identifiers cross into native code as plain
	 * ints, and no Java code here checks them before the call.
	 */
	public native int AddObject(String url);
	public native void BrowseForTexturePath();
	public native boolean ConfigureCache(int memoryLimit, int diskLimit, int flags);
	/**
	 * Takes the same three arguments as ConfigureCache, plus an extra options int.
	 */
	public native boolean ConfigureCache2(int memoryLimit, int diskLimit, int flags, int options);
	public native void CopyHtmlCode(int format, String url);
	public native void DisableBackgroundLogo(int code);
	public native int DisableUserMovements(int movements);
	public native boolean DisplayThumbnail(String url);
	/**
	 * Takes the same value arguments in the same order as ReplaceMaterialEx, but without the
	 * leading material index.
	 */
	public native void DragAndDropMaterial(int flags, int color, float ambient, float diffuse, float specular, float transparency, int shininess, float reflection);
	public native void DragAndDropMaterialFromURL(String url);
	public native int DragAndDropObject(String url, int flags);
	public native void DragAndDropTexture(String url);
	public native void EnableUpdate(boolean enable);
	public native void FlushCaches(boolean objects, boolean textures, boolean materials, boolean thumbnails);
	public native float GetAnimationFPS();
	public native float GetAnimationLength();
	public native String GetAnimationParametersAsString();
	public native int[] GetCollidingObjects(int object);
	/**
	 * Takes the same object argument as GetCollidingObjects and returns a String instead of an int
	 * array.
	 */
	public native String GetCollidingObjectsAsString(int object);
	/**
	 * Native code can write the three coordinates into the arrays passed in. The X, Y and Z forms
	 * below take the same coords argument and return one component each as a float.
	 */
	public native void GetLastPickedPosition(int coords, float x[], float y[], float z[]);
	public native float GetLastPickedPositionX(int coords);
	public native float GetLastPickedPositionY(int coords);
	public native float GetLastPickedPositionZ(int coords);
	/**
	 * The seven arrays follow the same order and element types as the value arguments of
	 * ReplaceMaterial, so element 0 of each array matches one ReplaceMaterial argument. Unlike
	 * ReplaceMaterialEx, there is no array for reflection.
	 */
	public native boolean GetMaterial(int material, int flags[], int color[], float ambient[], float diffuse[], float specular[], float transparency[], int shininess[]);
	public native String GetMaterialAsString(int material);
	public native int GetMaterialCount();
	public native int GetSubAnimationCount();
	public native float GetSubAnimationEndTime(int index);
	public native String GetSubAnimationInfoAsString(int index);
	public native String GetSubAnimationName(int index);
	public native float GetSubAnimationStartTime(int index);
	public native String GetSubObjectName(int object, String path);
	public native String GetTexture(int index);
	public native int GetTextureCount();
	public native boolean GetViewing3D(float phi[], float psi[], float zoom[], float panX[], float panY[], float spinPhi[], float spinPsi[]);
	/**
	 * GetViewing3D and SetViewing3D share seven values in the same order, and the Ex forms add
	 * keepSpinning as an eighth. Each of the eight also has its own getter and setter below:
	 * getPhi, getPsi, getZoom, getPanX, getPanY, getSpinPhi, getSpinPsi and getKeepSpinning.
	 */
	public native boolean GetViewing3DEx(float phi[], float psi[], float zoom[], float panX[], float panY[], float spinPhi[], float spinPsi[], boolean keepSpinning[]);
	public native String GetViewing3DExAsString();
	public native boolean LoadMaterial(int material, String url);
	public native boolean LoadObject(String url);
	public native int NewGroup();
	public native int ObjectAddChild(int parent, int child);
	/**
	 * From here on, ObjectDelete, ObjectDrop, ObjectResetPosition, ObjectRotate, ObjectScale,
	 * ObjectShow, ObjectSwitchLight, ObjectTranslate, ObjectGetCurPos and ObjectGetExtend take no
	 * object argument. Their target therefore cannot come from a parameter. The parent and child
	 * calls, in contrast, name their objects explicitly.
	 */
	public native boolean ObjectDelete();
	public native boolean ObjectDrop(boolean drop, float offset, boolean animate);
	public native boolean ObjectForceLoad(int object);
	public native int ObjectGetChild(int parent, int index);
	public native int ObjectGetChildCount(int parent);
	/**
	 * Follows the same pattern as GetLastPickedPosition: one array form and three single-axis
	 * forms that take the same coords int.
	 */
	public native boolean ObjectGetCurPos(int coords, float x[], float y[], float z[]);
	public native float ObjectGetCurPosX(int coords);
	public native float ObjectGetCurPosY(int coords);
	public native float ObjectGetCurPosZ(int coords);
	/**
	 * Same array-or-per-axis split as ObjectGetCurPos, but selected by a boolean world flag
	 * instead of a coords int.
	 */
	public native boolean ObjectGetExtend(boolean world, float x[], float y[], float z[]);
	public native float ObjectGetExtendX(boolean world);
	public native float ObjectGetExtendY(boolean world);
	public native float ObjectGetExtendZ(boolean world);
	public native int ObjectGetParent(int object);
	public native String ObjectGetUserData(int object);
	public native boolean ObjectIsGroup(int object);
	public native boolean ObjectIsLoaded(int object);
	public native boolean ObjectMayMove(int object, int flags);
	public native boolean ObjectRemoveChild(int parent, int child);
	public native boolean ObjectResetPosition();
	public native boolean ObjectRotate(float angle, float x, float y, float z);
	public native boolean ObjectScale(float x, float y, float z);
	public native boolean ObjectSetHighlightedSubObject(int subObject);
	public native void ObjectSetUserData(int object, String data);
	public native boolean ObjectShow(boolean show);
	public native boolean ObjectSwitchLight(boolean on);
	public native boolean ObjectTranslate(float x, float y, float z);
	public native void OneTimeRaytrace();
	public native void Refresh();
	public native boolean ReplaceMaterial(int material, int flags, int color, float ambient, float diffuse, float specular, float transparency, int shininess);
	/**
	 * Identical to ReplaceMaterial apart from the trailing reflection float.
	 */
	public native boolean ReplaceMaterialEx(int material, int flags, int color, float ambient, float diffuse, float specular, float transparency, int shininess, float reflection);
	public native boolean ReplaceTexture(int texture, String url);
	public native boolean SaveACOObject(String fileName, String title, String description);
	/**
	 * Adds an overwrite flag to the three arguments of SaveACOObject.
	 */
	public native boolean SaveACOObject2(String fileName, String title, String description, boolean overwrite);
	public native boolean SaveBitmap(int quality, boolean raytrace, int width, int height, String fileName);
	public native boolean SaveMiniBitmap(String fileName);
	public native boolean SaveObject(String fileName, boolean withTextures, String textureDir);
	public native boolean SaveTextureToLocalFile(String url, String fileName);
	public native void SetCursorMode(int cursor);
	public native void SetPhiPsiRanges(float minPhi, float maxPhi, float minPsi, float maxPsi);
	public native boolean SetViewing3D(float phi, float psi, float zoom, float panX, float panY, float spinPhi, float spinPsi);
	public native boolean SetViewing3DEx(float phi, float psi, float zoom, float panX, float panY, float spinPhi, float spinPsi, boolean keepSpinning);
	public native void Show2DView(boolean show);
	public native void ShowAll();
	public native void StartAnimation();
	public native boolean StartSubAnimation(int index, boolean loop);
	public native void StopAnimation();
	public native int SubObjectCount();

	/**
	 * Each getter here has a setter of the same value type below, except six read-only ones:
	 * getEventObject, getObjectHasAnimation, getHasThumbnail, getVRDeviceAvailable,
	 * getLastPickedMaterial and getLastPickedTexture.
	 */
	public native boolean getAnimPlaying();
	public native float getAnimSpeed();
	public native int getAppearance();
	public native int getBackColor();
	public native int getBackPicMode();
	public native int getBackPicOffsetX();
	public native int getBackPicOffsetY();
	public native String getBackPictureURL();
	public native int getBackStyle();
	public native int getBorderStyle();
	public native boolean getAnimateOnClick();
	public native float getPhi();
	public native float getPsi();
	public native float getZoom();
	public native float getCurrentTime();
	public native int getDisplayMode();
	public native float getEyeX();
	public native float getEyeY();
	public native float getEyeZ();
	public native int getCurrentObject();
	public native int getEventObject();
	public native String getObjectURL();
	public native String getObjectUID();
	public native int getLights();
	public native int getPreviewMode();
	public native String getTextureBaseURL();
	public native float getPanX();
	public native float getPanY();
	public native float getSpinPhi();
	public native float getSpinPsi();
	public native boolean getKeepSpinning();
	public native float getVRPx();
	public native float getVRPy();
	public native float getVRPz();
	public native boolean getEnabled();
	public native String getLanguage();
	public native boolean getButtonRayTraceEnabled();
	public native boolean getButtonVREnabled();
	public native int getDelayAfterPreview();
	public native int getDelayBeforeLoad();
	public native int getEnabledMenus();
	public native boolean getFilter();
	public native boolean getHideControls();
	public native boolean getHideScrollBars();
	public native boolean getPopupMenuEnabled();
	public native boolean getLoadObjectMenuEnabled();
	public native boolean getWalkthrough();
	public native String getMenuNameFor3D();
	public native String getMenuNameForPreview();
	public native String getTexturePath();
	public native String getVisuDLL();
	public native boolean getLocalSaveAllowed();
	public native boolean getSaveFilesWithDocument();
	public native boolean getInhibitLocalTextures();
	public native boolean getIncrementalDisplay();
	public native boolean getObjectHasAnimation();
	public native boolean getHasThumbnail();
	public native boolean getVRDeviceAvailable();
	public native int getTooltipTimeout();
	public native boolean getFlatTexturePath();
	public native int getLastPickedMaterial();
	public native int getLastPickedTexture();

	/**
	 * Setters pair one to one with the getters above, and each takes the type its getter returns.
	 * For example, getAnimSpeed returns a float and setAnimSpeed takes a float.
	 */
	public native void setAnimPlaying(boolean value);
	public native void setAnimSpeed(float value);
	public native void setAppearance(int value);
	public native void setBackColor(int value);
	public native void setBackPicMode(int value);
	public native void setBackPicOffsetX(int value);
	public native void setBackPicOffsetY(int value);
	public native void setBackPictureURL(String value);
	public native void setBackStyle(int value);
	public native void setBorderStyle(int value);
	public native void setAnimateOnClick(boolean value);
	public native void setPhi(float value);
	public native void setPsi(float value);
	public native void setZoom(float value);
	public native void setCurrentTime(float value);
	public native void setDisplayMode(int value);
	public native void setEyeX(float value);
	public native void setEyeY(float value);
	public native void setEyeZ(float value);
	public native void setCurrentObject(int value);
	public native void setObjectURL(String value);
	public native void setObjectUID(String value);
	public native void setLights(int value);
	public native void setPreviewMode(int value);
	public native void setTextureBaseURL(String value);
	public native void setPanX(float value);
	public native void setPanY(float value);
	public native void setSpinPhi(float value);
	public native void setSpinPsi(float value);
	public native void setKeepSpinning(boolean value);
	public native void setVRPx(float value);
	public native void setVRPy(float value);
	public native void setVRPz(float value);
	public native void setEnabled(boolean value);
	public native void setLanguage(String value);
	public native void setButtonRayTraceEnabled(boolean value);
	public native void setButtonVREnabled(boolean value);
	public native void setDelayAfterPreview(int value);
	public native void setDelayBeforeLoad(int value);
	public native void setEnabledMenus(int value);
	public native void setFilter(boolean value);
	public native void setHideControls(boolean value);
	public native void setHideScrollBars(boolean value);
	public native void setPopupMenuEnabled(boolean value);
	public native void setLoadObjectMenuEnabled(boolean value);
	public native void setWalkthrough(boolean value);
	public native void setMenuNameFor3D(String value);
	public native void setMenuNameForPreview(String value);
	public native void setTexturePath(String value);
	public native void setVisuDLL(String value);
	public native void setLocalSaveAllowed(boolean value);
	public native void setSaveFilesWithDocument(boolean value);
	public native void setInhibitLocalTextures(boolean value);
	public native void setIncrementalDisplay(boolean value);
	public native void setTooltipTimeout(int value);
	public native void setFlatTexturePath(boolean value);

	/**
	 * Constants below come in two kinds. Groups numbered 0, 1, 2 and so on are exclusive codes,
	 * while groups whose values are distinct powers of two are bits that can be ORed into one int
	 * and tested with AND.
	 */
	public static final int o2cAppearanceFlat = 0;
	public static final int o2cAppearance3D = 1;
	public static final int o2cBackPicModeConstant = 0;
	public static final int o2cBackPicModeOnce = 1;
	public static final int o2cBackPicModeRepeated = 2;
	/**
	 * Values 0 to 7 are base modes. Each _ALL value is its base mode plus 16:
	 * o2cDispHIDDENWIRE_ALL is 4 + 16 = 20, and o2cDispHIDDENWIRE_ALL_WITHBACKFACE_NOTRANS is 7 +
	 * 16 = 23. FLAT, FTEX and GTEX have no _ALL form.
	 */
	public static final int o2cDispWIRE = 0;
	public static final int o2cDispFLAT = 1;
	public static final int o2cDispFTEX = 2;
	public static final int o2cDispGTEX = 3;
	public static final int o2cDispHIDDENWIRE = 4;
	public static final int o2cDispHIDDENWIRE_NOTRANS = 5;
	public static final int o2cDispHIDDENWIRE_WITHBACKFACE = 6;
	public static final int o2cDispHIDDENWIRE_WITHBACKFACE_NOTRANS = 7;
	public static final int o2cDispWIRE_ALL = 16;
	public static final int o2cDispHIDDENWIRE_ALL = 20;
	public static final int o2cDispHIDDENWIRE_ALL_NOTRANS = 21;
	public static final int o2cDispHIDDENWIRE_ALL_WITHBACKFACE = 22;
	public static final int o2cDispHIDDENWIRE_ALL_WITHBACKFACE_NOTRANS = 23;
	/**
	 * Every mode value fits below 32, with 23 the largest, so this bit can be ORed onto any mode
	 * without disturbing it. For example, o2cDispGTEX | o2cDispFlagAlltrans = 3 | 32 = 35, and 35
	 * & 31 gives back 3.
	 */
	public static final int o2cDispFlagAlltrans = 32;
	public static final int o2cBorderStyleNone = 0;
	public static final int o2cBorderStyleSingle = 1;
	public static final int o2cBmpQualityLow = 0;
	public static final int o2cBmpQualityMedium = 1;
	public static final int o2cBmpQualityHigh = 2;
	public static final int o2cBackStyleTransparent = 0;
	public static final int o2cBackStyleOpaque = 1;
	public static final int o2cHtmlPlain = 0;
	public static final int o2cHtmlOutlook = 1;
	/**
	 * The fourteen menu item bits run from 1 to 8192, one per power of two. A set of items is
	 * their OR: ShowAll | SaveBitmap | Raytrace = 1 | 4 | 16 = 21. An item is in a mask when (mask
	 * & item) != 0.
	 */
	public static final int o2cMenuItemShowAll = 1;
	public static final int o2cMenuItemLoadObject = 2;
	public static final int o2cMenuItemSaveBitmap = 4;
	public static final int o2cMenuItemSaveObject = 8;
	public static final int o2cMenuItemRaytrace = 16;
	public static final int o2cMenuItemAnimations = 32;
	public static final int o2cMenuItemBackground = 64;
	public static final int o2cMenuItemDisplayMode = 128;
	public static final int o2cMenuItemFilter = 256;
	public static final int o2cMenuItemHideControls = 512;
	public static final int o2cMenuItemKeepSpin = 1024;
	public static final int o2cMenuItemSettings = 2048;
	public static final int o2cMenuItemTogglePreview = 4096;
	public static final int o2cMenuItemToggleWalkthrough = 8192;
	/**
	 * Six independent bits from 1 to 32. For example, IsTextured together with TwoSided is 1 | 16
	 * = 17.
	 */
	public static final int o2cMatFlagIsTextured = 1;
	public static final int o2cMatFlagIsTexMask = 2;
	public static final int o2cMatFlagIsLight = 4;
	public static final int o2cMatFlagMixTexCol = 8;
	public static final int o2cMatFlagTwoSided = 16;
	public static final int o2cMatFlagIsTexRefl = 32;
	/**
	 * Nine movement bits from 1 to 256. For example, MayMove with KeepZ is 1 | 8 = 9, and (9 &
	 * o2cMvKeepX) == 0 shows that KeepX is not set.
	 */
	public static final int o2cMvMayMove = 1;
	public static final int o2cMvKeepX = 2;
	public static final int o2cMvKeepY = 4;
	public static final int o2cMvKeepZ = 8;
	public static final int o2cMvInhibit3D = 16;
	public static final int o2cMvEventStartStop = 32;
	public static final int o2cMvEventMove = 64;
	public static final int o2cMvCheckCollisions = 128;
	public static final int o2cMvNoCursor = 256;
	/**
	 * Cursor values are sequential codes from 0 to 36, not bits. ORing two of them gives another
	 * code, for example CROSS | HAND = 4 | 5 = 5, which is HAND again, so exactly one code should
	 * be used.
	 */
	public static final int o2cCursorNone = 0;
	public static final int o2cCursorContext = 1;
	public static final int o2cCursorAPPSTARTING = 2;
	public static final int o2cCursorARROW = 3;
	public static final int o2cCursorCROSS = 4;
	public static final int o2cCursorHAND = 5;
	public static final int o2cCursorHELP = 6;
	public static final int o2cCursorIBEAM = 7;
	public static final int o2cCursorNO = 8;
	public static final int o2cCursorSIZEALL = 9;
	public static final int o2cCursorSIZENESW = 10;
	public static final int o2cCursorSIZENS = 11;
	public static final int o2cCursorSIZENWSE = 12;
	public static final int o2cCursorSIZEWE = 13;
	public static final int o2cCursorUPARROW = 14;
	public static final int o2cCursorWAIT = 15;
	public static final int o2cCursorLink = 16;
	public static final int o2cCursorROT = 17;
	public static final int o2cCursorZOOM = 18;
	public static final int o2cCursorPAN = 19;
	public static final int o2cCursorAUTOANIM = 20;
	public static final int o2cCursorFlyDOWN = 21;
	public static final int o2cCursorFlyLEFT = 22;
	public static final int o2cCursorFlyLEFTUP = 23;
	public static final int o2cCursorFlyNOMOVE = 24;
	public static final int o2cCursorFlyRIGHT = 25;
	public static final int o2cCursorFlyRIGHTUP = 26;
	public static final int o2cCursorFlyTURNLEFT = 27;
	public static final int o2cCursorFlyTURNRIGHT = 28;
	public static final int o2cCursorFlyUP = 29;
	public static final int o2cCursorFlyLIFTUP = 30;
	public static final int o2cCursorFlyLIFTDOWN = 31;
	public static final int o2cCursorAim = 32;
	public static final int o2cCursorGrab = 33;
	public static final int o2cCursorGrabed = 34;
	public static final int o2cCursorColorize = 35;
	public static final int o2cCursorErase = 36;
	/**
	 * Sequential codes from 0 to 4, so they are compared with == rather than combined.
	 */
	public static final int o2cMvEvObjStart = 0;
	public static final int o2cMvEvObjEnd = 1;
	public static final int o2cMvEvObjDropped = 2;
	public static final int o2cMvEvDragCanceled = 3;
	public static final int o2cMvEvObjChanged = 4;
	/**
	 * Four bits from 1 to 8, so all four together make 15.
	 */
	public static final int o2cUmvRotate = 1;
	public static final int o2cUmvPan = 2;
	public static final int o2cUmvZoom = 4;
	public static final int o2cUmvWalk = 8;
	/**
	 * Three sequential codes from 0 to 2. 1 | 2 equals 3, which is none of them, so they do not
	 * combine.
	 */
	public static final int o2cCoordsModell = 0;
	public static final int o2cCoordsGroup = 1;
	public static final int o2cCoordsWorld = 2;

	/**
	 * The single observer slot, written only by advise and only while it is null.
	 */
	private o2cObserver m_observer;
}
