/* Stand-in for the native Cocos2d-x game library, libgame.so, that ArcadeRaidenBase loads. It is
 * left empty: the native game is not part of this project, and the build compiles this file only
 * so that System.loadLibrary("game") finds a library. */
