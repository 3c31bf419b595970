package tw.edu.cyrara.csie.lab.core.ai.kt.module.word;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * transferCNtoArb replaces numeral runs inside text, chineseToInt reads digit by digit ("一二" gives
 * 12) and gives -1 for 十, and arabicToChinest spells each digit.
 */
public class MathUtilTest {
	@Test
	public void chineseNumeralsToArabic() {
		assertEquals("第23名", MathUtil.transferCNtoArb("第二十三名"));
		assertEquals("13", MathUtil.transferCNtoArb("十三"));
		assertEquals("20", MathUtil.transferCNtoArb("二十"));
		assertEquals("10", MathUtil.transferCNtoArb("十"));
		assertEquals(12, MathUtil.chineseToInt("一二"));
		assertEquals(-1, MathUtil.chineseToInt("十"));
		assertEquals("一零五", MathUtil.arabicToChinest(105));
	}
}
