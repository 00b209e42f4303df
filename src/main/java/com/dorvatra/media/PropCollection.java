/*
 * Keeps a list of width, height and fps entries, dropping any new size whose width or height is
 * 100 or less and only updating the fps when a size is added again. Callers fill it with Add, may
 * order it by width with Sort, and then query it. getNearestResolution picks an entry by pixel
 * count and hands back a new item. IndexOfcc finds a position by width and gives the first
 * wide-enough entry only after Sort has put widths in rising order.
 */
package com.dorvatra.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 视频支持的分辨率的集合
 */
public class PropCollection
{
    /**
     * Keeps insertion order until Sort is called, and holds at most one entry per width and height
     * pair because Add checks IndexOf first.
     */
    private List<PropItem> Items;

    public PropCollection()
    {
        Items = new ArrayList<>();
    }

    /**
     * 宽或高不大于100的分辨率会被过滤掉；已存在相同分辨率时只更新其fps
     * @param width
     * @param height
     * @param fps
     */
    public void Add(int width, int height, int fps)
    {
        // Adding 1280x720 at 30 fps and then 1280x720 at 25 fps leaves one entry at 25 fps in its
        // original position.
        int index = IndexOf(width, height);
        if(index != -1)
        {
            // Walks the list up to the index that IndexOf found, so the entry that is changed is
            // the same matching entry.
            int currentIndex = 0;
            for(PropItem x : Items)
            {
                if(index == currentIndex)
                {
                    x.Fps = fps;
                    return;
                }
                ++currentIndex;
            }
        }
        else
        {
            // The filter applies only to new sizes: 100x200 is dropped and 101x101 is kept.
            if((width > 100) && (height > 100))
            {
                Items.add(new PropItem(width, height, fps));
            }
        }
    }

    public PropItem getNearestResolution(int expectResolutionWidth, int expectResolutionHeight)
    {
        PropItem nearest = null;
        int width = 0;
        int height = 0;
        int fps = 30;

        // The size closest in pixel count, as Globals.getClosestRes picks; the first of equally
        // close ones wins. An empty collection gives 0x0 at 30 fps.
        for(PropItem x : Items)
        {
            // Expecting 1280x720 (921600 px), the entry 640x480 (diff 614400) beats 1920x1080
            // (diff 1152000).
            if((nearest == null) || (Math.abs(x.Width * x.Height - expectResolutionWidth * expectResolutionHeight)
                    < Math.abs(nearest.Width * nearest.Height - expectResolutionWidth * expectResolutionHeight)))
            {
                nearest = x;
            }
        }

        if (nearest != null)
        {
            width = nearest.Width;
            height = nearest.Height;
            fps = nearest.Fps;
        }

        // Returns a new item, so callers cannot change the stored fps through it.
        return new PropItem(width, height, fps);
    }

    /**
     * 是否有相同分辨率的视频，如果有，则返回索引
     * @param width
     * @param height
     * @return
     */
    private int IndexOf(int width, int height)
    {
        int currentIndex = 0;
        for(PropItem x : Items)
        {
            if((x.Width == width) && (x.Height == height))
            {
                return currentIndex;
            }
            ++currentIndex;
        }
        return -1;
    }

    /**
     * 返回第一个宽度不小于指定宽度的分辨率的索引，没有则返回最后一个的索引
     * @param width
     * @return
     */
    public int IndexOfcc(int width)
    {
        int currentIndex = 0;
        for(PropItem x : Items)
        {
            // After Sort with widths 640, 1280 and 1920, an argument of 1000 gives 1 and 4000
            // gives 2, while an empty list gives -1.
            if(x.Width >= width)
            {
                return currentIndex;
            }
            ++currentIndex;
        }
        return Items.size() - 1;
    }

    /**
     * 获取分辨率最大的视频分辨率和帧率
     * @return
     */
    private PropItem GetBiggestResolution()
    {
        int width = -1;
        int height = -1;
        int fps = -1;

        for(PropItem x : Items)
        {
            // Because of >=, the last entry with the largest width wins a tie, and an empty list
            // keeps -1 and so returns null.
            if(x.Width >= width)
            {
                width = x.Width;
                height = x.Height;
                fps = x.Fps;
            }
        }

        if((width == -1) || (height == -1) || (fps == -1))
        {
            return null;
        }

        return new PropItem(width, height, fps);
    }

    public void Sort()
    {
        // Collections.sort is stable, so entries with equal widths keep their insertion order.
        Collections.sort(Items, new PropComparator());
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        int currentIndex = 0;
        for(PropItem x : Items)
        {
            if(currentIndex > 0)
            {
                sb.append(' ');
            }
            // Output looks like "0. w: 640 h: 480 fps: 30; 1. w: ...".
            sb.append(String.format(Locale.getDefault(), "%d. w: %d h: %d fps: %d;", currentIndex, x.Width, x.Height, x.Fps));
            ++currentIndex;
        }
        return sb.toString();
    }

    public class PropItem
    {
        int Width;
        int Height;
        int Fps;

        PropItem(int width, int height, int fps)
        {
            Width = width;
            Height = height;
            Fps = fps;
        }

        @Override
        public String toString()
        {
            return "w: " + Width + " h: " + Height + " Fps: " + Fps;
        }
    }

    class PropComparator implements Comparator<PropItem>
    {
        @Override
        public int compare(PropItem lhs, PropItem rhs)
        {
            // Only widths are compared, so 1280x720 and 1280x960 count as equal.
            if (lhs.Width > rhs.Width)
            {
                return 1;
            }
            else if (lhs.Width < rhs.Width)
            {
                return -1;
            }
            else
            {
                return 0;
            }
        }
    }
}
