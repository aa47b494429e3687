/**
 * Lists the ten callbacks an observer receives. o2cProxyApplet implements all of them, and
 * o2cPlayer.advise stores one implementation in its single observer slot.
 */
interface o2cObserver
{
	// events reported by the o2cPlayer
	void AnimationDone();
	void AnimationStarted(int index, String name, boolean flag);
	void Click(int objectPath[]);
	void MaterialChanged(int object, int material, String name);
	void ObjectLoaded();
	void ObjectMove(int index, int flags, float x, float y, float z);
	void ObjectMoving(int object, float tx, float ty, float tz, float rx, float ry, float rz);
	void SubObjectPicked(int object, String group, String name, String path[]);
	void TextureChanged(int object, int texture, String name);
	void ThumbnailDone();
}
