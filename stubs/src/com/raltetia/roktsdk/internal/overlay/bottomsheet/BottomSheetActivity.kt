// Stand-in for the Rokt SDK's bottom-sheet screen for a placement, filled as an OverlayActivity.
// The ad service is not rebuilt, so nothing opens it.
package com.raltetia.roktsdk.internal.overlay.bottomsheet

import com.raltetia.roktsdk.internal.overlay.OverlayActivity

class BottomSheetActivity : OverlayActivity()
