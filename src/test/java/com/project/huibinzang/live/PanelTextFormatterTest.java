/*
 * Checks PanelTextFormatter.format: each emoji gets an AbsoluteSizeSpan at the given size, other
 * characters get none, and null yields empty text.
 */
package com.project.huibinzang.live;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.project.huibinzang.ui.homepage.live.panel.PanelTextFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A chat row's text: each emoji sized to the row's text, the rest left plain. */
@RunWith(RobolectricTestRunner.class)
public class PanelTextFormatterTest {

    @Test
    public void emojiAreSizedToTheTextAndNothingElse() {
        // The surrogate-pair emoji covers chars 1 to 3 and the single-char symbol 4 to 5, both
        // sized 30; the CJK character and the letter stay plain.
        Spanned text = (Spanned) PanelTextFormatter.format("好😀a☀", 30f);
        assertEquals("好😀a☀", text.toString());
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(2, spans.length);
        assertEquals("[1, 3, 30]", "[" + text.getSpanStart(spans[0]) + ", " + text.getSpanEnd(spans[0]) + ", " + spans[0].getSize() + "]");
        assertEquals("[4, 5]", "[" + text.getSpanStart(spans[1]) + ", " + text.getSpanEnd(spans[1]) + "]");
        assertEquals("", PanelTextFormatter.format(null, 30f).toString());
    }
}
