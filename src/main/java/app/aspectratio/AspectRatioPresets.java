/*
 * Builds a fixed list of nineteen aspect-ratio presets, wraps each in an AspectRatioViewState
 * marked false, and keeps the wrappers in one static list shared by every caller. getPresets is
 * the only public path. On the first call, or whenever the shared list is empty, it runs
 * refreshCache, which runs buildPresets with the four style values and fills the list. Later calls
 * return that same list object unchanged, so the style values only matter on a call that finds the
 * list empty. Any change a caller makes to the returned list is seen by every later caller.
 */
package app.aspectratio;

import app.model.AspectRatio;
import app.model.AspectRatioItem;
import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.TextIds;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AspectRatioPresets {
    /**
     * Single shared instance; the private constructor leaves this as the only way to reach
     * getPresets.
     */
    public static final AspectRatioPresets instance = new AspectRatioPresets();
    /**
     * Holds AspectRatioViewState wrappers, not bare items; an empty list is the signal that
     * getPresets must rebuild it.
     */
    private static final ArrayList cache = new ArrayList();
    private AspectRatioPresets() {
    }

    // items passing "4, null" leave their third argument to its default value
    private final List buildPresets(int firstStyle, int secondStyle, int thirdStyle, int fourthStyle) {
        // Every item gets the same four style values and differs only in icons, group id, label
        // and ratio. Items tied to a group pass a ResourceIds value third, while the plain ratios
        // pass 0 there and use the longer constructor form.
        AspectRatioItem free = new AspectRatioItem(DrawableIds.freeIcon, DrawableIds.freeIconAlt, ResourceIds.free, TextIds.free,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_FREE);
        AspectRatioItem ins1x1 = new AspectRatioItem(DrawableIds.ins1x1Icon, DrawableIds.ins1x1IconAlt, ResourceIds.ins, TextIds.ins1x1,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_INS_1_1);
        AspectRatioItem ins4x5 = new AspectRatioItem(DrawableIds.ins4x5Icon, DrawableIds.ins4x5IconAlt, ResourceIds.ins, TextIds.ins4x5,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_INS_4_5);
        AspectRatioItem insStory = new AspectRatioItem(DrawableIds.insStoryIcon, DrawableIds.insStoryIconAlt, ResourceIds.ins, TextIds.insStory,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_INS_STORY);
        AspectRatioItem ratio5x4 = new AspectRatioItem(DrawableIds.ratio5x4Icon, DrawableIds.ratio5x4IconAlt, 0, TextIds.ratio5x4,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_5_4, 4, null);
        AspectRatioItem ratio3x4 = new AspectRatioItem(DrawableIds.ratio3x4Icon, DrawableIds.ratio3x4IconAlt, 0, TextIds.ratio3x4,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_3_4, 4, null);
        AspectRatioItem ratio4x3 = new AspectRatioItem(DrawableIds.ratio4x3Icon, DrawableIds.ratio4x3IconAlt, 0, TextIds.ratio4x3,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_4_3, 4, null);
        AspectRatioItem facePost = new AspectRatioItem(DrawableIds.facePostIcon, DrawableIds.facePostIconAlt, ResourceIds.face, TextIds.facePost,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_FACE_POST);
        AspectRatioItem faceCover = new AspectRatioItem(DrawableIds.faceCoverIcon, DrawableIds.faceCoverIconAlt, ResourceIds.face, TextIds.faceCover,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_FACE_COVER);
        AspectRatioItem pinPost = new AspectRatioItem(DrawableIds.pinPostIcon, DrawableIds.pinPostIconAlt, ResourceIds.pin, TextIds.pinPost,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_PIN_POST);
        AspectRatioItem ratio3x2 = new AspectRatioItem(DrawableIds.ratio3x2Icon, DrawableIds.ratio3x2IconAlt, 0, TextIds.ratio3x2,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_3_2, 4, null);
        AspectRatioItem ratio9x16 = new AspectRatioItem(DrawableIds.ratio9x16Icon, DrawableIds.ratio9x16IconAlt, 0, TextIds.ratio9x16,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_9_16, 4, null);
        AspectRatioItem ratio16x9 = new AspectRatioItem(DrawableIds.ratio16x9Icon, DrawableIds.ratio16x9IconAlt, 0, TextIds.ratio16x9,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_16_9, 4, null);
        AspectRatioItem ratio1x2 = new AspectRatioItem(DrawableIds.ratio1x2Icon, DrawableIds.ratio1x2IconAlt, 0, TextIds.ratio1x2,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_1_2, 4, null);
        AspectRatioItem youCover = new AspectRatioItem(DrawableIds.youCoverIcon, DrawableIds.youCoverIconAlt, ResourceIds.you, TextIds.youCover,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_YOU_COVER);
        AspectRatioItem twitPost = new AspectRatioItem(DrawableIds.twitPostIcon, DrawableIds.twitPostIconAlt, ResourceIds.twit, TextIds.twitPost,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_TWIT_POST);
        AspectRatioItem twitHeader = new AspectRatioItem(DrawableIds.twitHeaderIcon, DrawableIds.twitHeaderIconAlt, ResourceIds.twit, TextIds.twitHeader,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_TWIT_HEADER);
        AspectRatioItem a4 = new AspectRatioItem(DrawableIds.a4Icon, DrawableIds.a4IconAlt, 0, TextIds.a4,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_A_4, 4, null);
        AspectRatioItem a5 = new AspectRatioItem(DrawableIds.a5Icon, DrawableIds.a5IconAlt, 0, TextIds.a5,
                firstStyle, secondStyle, thirdStyle, fourthStyle, AspectRatio.ASPECT_A_5, 4, null);
        // The array order is the list order callers get: free first, then the groups and plain
        // ratios interleaved, ending with a4 and a5.
        AspectRatioItem[] items = new AspectRatioItem[]{free, ins1x1, ins4x5, insStory, ratio5x4, ratio3x4, ratio4x3, facePost, faceCover, pinPost,
                ratio3x2, ratio9x16, ratio16x9, ratio1x2, youCover, twitPost, twitHeader, a4, a5};
        // listOf turns the array into a List with the same order; refreshCache only iterates it.
        return CollectionsKt.listOf(items);
    }

    private final void refreshCache(int firstStyle, int secondStyle, int thirdStyle, int fourthStyle) {
        // Clearing first keeps a rebuild from appending a second copy of the nineteen entries.
        cache.clear();
        for (AspectRatioItem item : (List<AspectRatioItem>) this.buildPresets(firstStyle, secondStyle, thirdStyle, fourthStyle)) {
            // Each preset starts with the false flag; nothing here sets it to true.
            cache.add(new AspectRatioViewState(item, false));
        }
    }

    /**
     * Returns the shared mutable list itself, not a copy. Example: a first call with styles
     * (1,2,3,4) builds nineteen entries; a second call with (5,6,7,8) finds the list non-empty and
     * returns the same entries built with (1,2,3,4).
     */
    public final List getPresets(int firstStyle, int secondStyle, int thirdStyle, int fourthStyle) {
        ArrayList presets = cache;
        if (presets.isEmpty()) {
            refreshCache(firstStyle, secondStyle, thirdStyle, fourthStyle);
        }
        return presets;
    }
}
