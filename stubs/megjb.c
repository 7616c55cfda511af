/* Stand-in for the Brasaria billing SDK's native library megjb: empty, so that System.loadLibrary finds it. */
