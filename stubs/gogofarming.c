/* Stand-in for the native Cocos2d-x game library libgogofarming.so, which is not part of this
 * repository. It lets GOGOFarming's System.loadLibrary succeed; Java calls nothing native. */
