package com.p.inemu.ui;

/**
 * Helper class used to access resources.
 */
public final class R {
  private R() {
  }

  /**
   * Helper class used to access {@code attr} resources.
   */
  public static final class attr {
    public static final int colorBg = 0x7f0300f3;

    public static final int colorFg = 0x7f0300fc;

    public static final int emulateTop = 0x7f03018f;

    public static final int insetMethod = 0x7f030222;

    public static final int isAll = 0x7f030223;

    public static final int isAllIme = 0x7f030224;

    public static final int isBottom = 0x7f030225;

    public static final int isBottomIme = 0x7f030226;

    public static final int isChecked = 0x7f030227;

    public static final int isDecimal = 0x7f030228;

    public static final int isInt = 0x7f03022b;

    public static final int isLeft = 0x7f03022d;

    public static final int isRectTint = 0x7f030232;

    public static final int isRight = 0x7f030233;

    public static final int isRounded = 0x7f030234;

    public static final int isSigned = 0x7f030235;

    public static final int isSmooth = 0x7f030236;

    public static final int isTintOverChildren = 0x7f030237;

    public static final int isTop = 0x7f030238;

    public static final int isTopIme = 0x7f030239;

    public static final int isv_emulateInsets = 0x7f03023b;

    public static final int isv_insetDirection = 0x7f03023c;

    public static final int progressPercent = 0x7f030383;

    public static final int rectTintRadius = 0x7f03039e;

    public static final int smoothDuration = 0x7f0303da;

    public static final int spanColor = 0x7f0303de;

    public static final int spanLinks = 0x7f0303e0;

    public static final int text = 0x7f030435;

    public static final int textColor = 0x7f030461;

    public static final int textMaxLines = 0x7f03046f;

    public static final int textStateOff = 0x7f030476;

    public static final int textStateOn = 0x7f030477;

    public static final int textStated = 0x7f030478;

    public static final int textStyle = 0x7f030479;

    public static final int tintAlpha = 0x7f030492;

    public static final int tintColor = 0x7f030493;

    private attr() {
    }
  }

  /**
   * Helper class used to access {@code color} resources.
   */
  public static final class color {
    public static final int black = 0x7f050036;

    public static final int colorToggleBg = 0x7f05004f;

    public static final int colorToggleBgChecked = 0x7f050050;

    public static final int colorToggleFg = 0x7f050051;

    public static final int colorToggleFgChecked = 0x7f050052;

    public static final int transparent = 0x7f050299;

    public static final int white = 0x7f0502b3;

    private color() {
    }
  }

  /**
   * Helper class used to access {@code drawable} resources.
   */
  public static final class drawable {
    public static final int circle = 0x7f07008f;

    public static final int oval = 0x7f070152;

    public static final int rect1000 = 0x7f07015d;

    public static final int rect1000_outline = 0x7f07015e;

    public static final int rect12 = 0x7f07015f;

    public static final int rect12_outline = 0x7f070160;

    public static final int rect16 = 0x7f070161;

    public static final int rect16_outline = 0x7f070162;

    public static final int rect20 = 0x7f070163;

    public static final int rect20_outline = 0x7f070164;

    public static final int rect24 = 0x7f070166;

    public static final int rect24_outline = 0x7f070167;

    public static final int rect32 = 0x7f070168;

    public static final int rect32_outline = 0x7f070169;

    public static final int rect8 = 0x7f07016a;

    public static final int rect8_outline = 0x7f07016b;

    public static final int round_check_24 = 0x7f070170;

    public static final int round_chevron_right_24 = 0x7f070171;

    public static final int round_close_24 = 0x7f070172;

    public static final int round_expand_more_24 = 0x7f070173;

    public static final int toggle_bg = 0x7f0701c6;

    public static final int toggle_fg = 0x7f0701c7;

    private drawable() {
    }
  }

  /**
   * Helper class used to access {@code id} resources.
   */
  public static final class id {
    public static final int bottom = 0x7f09007b;

    public static final int clickable = 0x7f0900cf;

    public static final int left = 0x7f0901cc;

    public static final int margins = 0x7f0901e8;

    public static final int paddings = 0x7f090254;

    public static final int right = 0x7f090297;

    public static final int text = 0x7f090318;

    public static final int toggle = 0x7f09033a;

    public static final int top = 0x7f09033d;

    private id() {
    }
  }

  /**
   * Helper class used to access {@code layout} resources.
   */
  public static final class layout {
    public static final int toggle = 0x7f0c00c1;

    private layout() {
    }
  }

  /**
   * Helper class used to access {@code style} resources.
   */
  public static final class style {
    public static final int AutoText = 0x7f12002e;

    public static final int Seek = 0x7f12017c;

    public static final int Toggle = 0x7f120308;

    private style() {
    }
  }

  /**
   * Helper class used to access {@code styleable} resources.
   */
  public static final class styleable {
    /**
     * Attributes that can be used with a CheckView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CheckView_isChecked com.p.inemu.ui:isChecked}</code></td><td></td></tr>
     * </table>
     * @see #CheckView_isChecked
     */
    public static final int[] CheckView ={
      0x7f030227
    };

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isChecked}
     * attribute's value can be found in the {@link #CheckView} array.
     * @attr name com.p.inemu.ui:isChecked
     */
    public static final int CheckView_isChecked = 0;

    /**
     * Attributes that can be used with a ClickableConstraintView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #ClickableConstraintView_isRectTint com.p.inemu.ui:isRectTint}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClickableConstraintView_isTintOverChildren com.p.inemu.ui:isTintOverChildren}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClickableConstraintView_rectTintRadius com.p.inemu.ui:rectTintRadius}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClickableConstraintView_tintAlpha com.p.inemu.ui:tintAlpha}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClickableConstraintView_tintColor com.p.inemu.ui:tintColor}</code></td><td></td></tr>
     * </table>
     * @see #ClickableConstraintView_isRectTint
     * @see #ClickableConstraintView_isTintOverChildren
     * @see #ClickableConstraintView_rectTintRadius
     * @see #ClickableConstraintView_tintAlpha
     * @see #ClickableConstraintView_tintColor
     */
    public static final int[] ClickableConstraintView ={
      0x7f030232, 0x7f030237, 0x7f03039e, 0x7f030492,
      0x7f030493
    };

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isRectTint}
     * attribute's value can be found in the {@link #ClickableConstraintView} array.
     * @attr name com.p.inemu.ui:isRectTint
     */
    public static final int ClickableConstraintView_isRectTint = 0;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isTintOverChildren}
     * attribute's value can be found in the {@link #ClickableConstraintView} array.
     * @attr name com.p.inemu.ui:isTintOverChildren
     */
    public static final int ClickableConstraintView_isTintOverChildren = 1;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#rectTintRadius}
     * attribute's value can be found in the {@link #ClickableConstraintView} array.
     * @attr name com.p.inemu.ui:rectTintRadius
     */
    public static final int ClickableConstraintView_rectTintRadius = 2;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#tintAlpha}
     * attribute's value can be found in the {@link #ClickableConstraintView} array.
     * @attr name com.p.inemu.ui:tintAlpha
     */
    public static final int ClickableConstraintView_tintAlpha = 3;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#tintColor}
     * attribute's value can be found in the {@link #ClickableConstraintView} array.
     * @attr name com.p.inemu.ui:tintColor
     */
    public static final int ClickableConstraintView_tintColor = 4;

    /**
     * Attributes that can be used with a ClickableLinearView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #ClickableLinearView_isRectTint com.p.inemu.ui:isRectTint}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClickableLinearView_isTintOverChildren com.p.inemu.ui:isTintOverChildren}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClickableLinearView_rectTintRadius com.p.inemu.ui:rectTintRadius}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClickableLinearView_tintAlpha com.p.inemu.ui:tintAlpha}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClickableLinearView_tintColor com.p.inemu.ui:tintColor}</code></td><td></td></tr>
     * </table>
     * @see #ClickableLinearView_isRectTint
     * @see #ClickableLinearView_isTintOverChildren
     * @see #ClickableLinearView_rectTintRadius
     * @see #ClickableLinearView_tintAlpha
     * @see #ClickableLinearView_tintColor
     */
    public static final int[] ClickableLinearView ={
      0x7f030232, 0x7f030237, 0x7f03039e, 0x7f030492,
      0x7f030493
    };

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isRectTint}
     * attribute's value can be found in the {@link #ClickableLinearView} array.
     * @attr name com.p.inemu.ui:isRectTint
     */
    public static final int ClickableLinearView_isRectTint = 0;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isTintOverChildren}
     * attribute's value can be found in the {@link #ClickableLinearView} array.
     * @attr name com.p.inemu.ui:isTintOverChildren
     */
    public static final int ClickableLinearView_isTintOverChildren = 1;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#rectTintRadius}
     * attribute's value can be found in the {@link #ClickableLinearView} array.
     * @attr name com.p.inemu.ui:rectTintRadius
     */
    public static final int ClickableLinearView_rectTintRadius = 2;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#tintAlpha}
     * attribute's value can be found in the {@link #ClickableLinearView} array.
     * @attr name com.p.inemu.ui:tintAlpha
     */
    public static final int ClickableLinearView_tintAlpha = 3;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#tintColor}
     * attribute's value can be found in the {@link #ClickableLinearView} array.
     * @attr name com.p.inemu.ui:tintColor
     */
    public static final int ClickableLinearView_tintColor = 4;

    /**
     * Attributes that can be used with a ClickableView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #ClickableView_isRectTint com.p.inemu.ui:isRectTint}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClickableView_isTintOverChildren com.p.inemu.ui:isTintOverChildren}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClickableView_rectTintRadius com.p.inemu.ui:rectTintRadius}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClickableView_tintAlpha com.p.inemu.ui:tintAlpha}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClickableView_tintColor com.p.inemu.ui:tintColor}</code></td><td></td></tr>
     * </table>
     * @see #ClickableView_isRectTint
     * @see #ClickableView_isTintOverChildren
     * @see #ClickableView_rectTintRadius
     * @see #ClickableView_tintAlpha
     * @see #ClickableView_tintColor
     */
    public static final int[] ClickableView ={
      0x7f030232, 0x7f030237, 0x7f03039e, 0x7f030492,
      0x7f030493
    };

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isRectTint}
     * attribute's value can be found in the {@link #ClickableView} array.
     * @attr name com.p.inemu.ui:isRectTint
     */
    public static final int ClickableView_isRectTint = 0;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isTintOverChildren}
     * attribute's value can be found in the {@link #ClickableView} array.
     * @attr name com.p.inemu.ui:isTintOverChildren
     */
    public static final int ClickableView_isTintOverChildren = 1;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#rectTintRadius}
     * attribute's value can be found in the {@link #ClickableView} array.
     * @attr name com.p.inemu.ui:rectTintRadius
     */
    public static final int ClickableView_rectTintRadius = 2;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#tintAlpha}
     * attribute's value can be found in the {@link #ClickableView} array.
     * @attr name com.p.inemu.ui:tintAlpha
     */
    public static final int ClickableView_tintAlpha = 3;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#tintColor}
     * attribute's value can be found in the {@link #ClickableView} array.
     * @attr name com.p.inemu.ui:tintColor
     */
    public static final int ClickableView_tintColor = 4;

    /**
     * Attributes that can be used with a EditFieldView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #EditFieldView_isDecimal com.p.inemu.ui:isDecimal}</code></td><td></td></tr>
     * <tr><td><code>{@link #EditFieldView_isInt com.p.inemu.ui:isInt}</code></td><td></td></tr>
     * <tr><td><code>{@link #EditFieldView_isSigned com.p.inemu.ui:isSigned}</code></td><td></td></tr>
     * <tr><td><code>{@link #EditFieldView_text com.p.inemu.ui:text}</code></td><td></td></tr>
     * </table>
     * @see #EditFieldView_isDecimal
     * @see #EditFieldView_isInt
     * @see #EditFieldView_isSigned
     * @see #EditFieldView_text
     */
    public static final int[] EditFieldView =
      {
        0x7f030228, 0x7f03022b, 0x7f030235, 0x7f030435
      };

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isDecimal}
     * attribute's value can be found in the {@link #EditFieldView} array.
     * @attr name com.p.inemu.ui:isDecimal
     */
    public static final int EditFieldView_isDecimal = 0;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isInt}
     * attribute's value can be found in the {@link #EditFieldView} array.
     * @attr name com.p.inemu.ui:isInt
     */
    public static final int EditFieldView_isInt = 1;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isSigned}
     * attribute's value can be found in the {@link #EditFieldView} array.
     * @attr name com.p.inemu.ui:isSigned
     */
    public static final int EditFieldView_isSigned = 2;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#text}
     * attribute's value can be found in the {@link #EditFieldView} array.
     * @attr name com.p.inemu.ui:text
     */
    public static final int EditFieldView_text = 3;

    /**
     * Attributes that can be used with a Inset.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #Inset_emulateTop com.p.inemu.ui:emulateTop}</code></td><td></td></tr>
     * <tr><td><code>{@link #Inset_insetMethod com.p.inemu.ui:insetMethod}</code></td><td></td></tr>
     * <tr><td><code>{@link #Inset_isAll com.p.inemu.ui:isAll}</code></td><td></td></tr>
     * <tr><td><code>{@link #Inset_isAllIme com.p.inemu.ui:isAllIme}</code></td><td></td></tr>
     * <tr><td><code>{@link #Inset_isBottom com.p.inemu.ui:isBottom}</code></td><td></td></tr>
     * <tr><td><code>{@link #Inset_isBottomIme com.p.inemu.ui:isBottomIme}</code></td><td></td></tr>
     * <tr><td><code>{@link #Inset_isLeft com.p.inemu.ui:isLeft}</code></td><td></td></tr>
     * <tr><td><code>{@link #Inset_isRight com.p.inemu.ui:isRight}</code></td><td></td></tr>
     * <tr><td><code>{@link #Inset_isTop com.p.inemu.ui:isTop}</code></td><td></td></tr>
     * <tr><td><code>{@link #Inset_isTopIme com.p.inemu.ui:isTopIme}</code></td><td></td></tr>
     * </table>
     * @see #Inset_emulateTop
     * @see #Inset_insetMethod
     * @see #Inset_isAll
     * @see #Inset_isAllIme
     * @see #Inset_isBottom
     * @see #Inset_isBottomIme
     * @see #Inset_isLeft
     * @see #Inset_isRight
     * @see #Inset_isTop
     * @see #Inset_isTopIme
     */
    public static final int[] Inset =
      {
        0x7f03018f, 0x7f030222, 0x7f030223, 0x7f030224,
        0x7f030225, 0x7f030226, 0x7f03022d, 0x7f030233,
        0x7f030238, 0x7f030239
      };

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#emulateTop}
     * attribute's value can be found in the {@link #Inset} array.
     * @attr name com.p.inemu.ui:emulateTop
     */
    public static final int Inset_emulateTop = 0;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#insetMethod}
     * attribute's value can be found in the {@link #Inset} array.
     * @attr name com.p.inemu.ui:insetMethod
     */
    public static final int Inset_insetMethod = 1;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isAll}
     * attribute's value can be found in the {@link #Inset} array.
     * @attr name com.p.inemu.ui:isAll
     */
    public static final int Inset_isAll = 2;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isAllIme}
     * attribute's value can be found in the {@link #Inset} array.
     * @attr name com.p.inemu.ui:isAllIme
     */
    public static final int Inset_isAllIme = 3;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isBottom}
     * attribute's value can be found in the {@link #Inset} array.
     * @attr name com.p.inemu.ui:isBottom
     */
    public static final int Inset_isBottom = 4;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isBottomIme}
     * attribute's value can be found in the {@link #Inset} array.
     * @attr name com.p.inemu.ui:isBottomIme
     */
    public static final int Inset_isBottomIme = 5;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isLeft}
     * attribute's value can be found in the {@link #Inset} array.
     * @attr name com.p.inemu.ui:isLeft
     */
    public static final int Inset_isLeft = 6;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isRight}
     * attribute's value can be found in the {@link #Inset} array.
     * @attr name com.p.inemu.ui:isRight
     */
    public static final int Inset_isRight = 7;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isTop}
     * attribute's value can be found in the {@link #Inset} array.
     * @attr name com.p.inemu.ui:isTop
     */
    public static final int Inset_isTop = 8;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isTopIme}
     * attribute's value can be found in the {@link #Inset} array.
     * @attr name com.p.inemu.ui:isTopIme
     */
    public static final int Inset_isTopIme = 9;

    /**
     * Attributes that can be used with a InsetConstraint.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #InsetConstraint_emulateTop com.p.inemu.ui:emulateTop}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetConstraint_insetMethod com.p.inemu.ui:insetMethod}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetConstraint_isAll com.p.inemu.ui:isAll}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetConstraint_isAllIme com.p.inemu.ui:isAllIme}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetConstraint_isBottom com.p.inemu.ui:isBottom}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetConstraint_isBottomIme com.p.inemu.ui:isBottomIme}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetConstraint_isLeft com.p.inemu.ui:isLeft}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetConstraint_isRight com.p.inemu.ui:isRight}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetConstraint_isTop com.p.inemu.ui:isTop}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetConstraint_isTopIme com.p.inemu.ui:isTopIme}</code></td><td></td></tr>
     * </table>
     * @see #InsetConstraint_emulateTop
     * @see #InsetConstraint_insetMethod
     * @see #InsetConstraint_isAll
     * @see #InsetConstraint_isAllIme
     * @see #InsetConstraint_isBottom
     * @see #InsetConstraint_isBottomIme
     * @see #InsetConstraint_isLeft
     * @see #InsetConstraint_isRight
     * @see #InsetConstraint_isTop
     * @see #InsetConstraint_isTopIme
     */
    public static final int[] InsetConstraint =
      {
        0x7f03018f, 0x7f030222, 0x7f030223, 0x7f030224,
        0x7f030225, 0x7f030226, 0x7f03022d, 0x7f030233,
        0x7f030238, 0x7f030239
      };

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#emulateTop}
     * attribute's value can be found in the {@link #InsetConstraint} array.
     * @attr name com.p.inemu.ui:emulateTop
     */
    public static final int InsetConstraint_emulateTop = 0;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#insetMethod}
     * attribute's value can be found in the {@link #InsetConstraint} array.
     * @attr name com.p.inemu.ui:insetMethod
     */
    public static final int InsetConstraint_insetMethod = 1;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isAll}
     * attribute's value can be found in the {@link #InsetConstraint} array.
     * @attr name com.p.inemu.ui:isAll
     */
    public static final int InsetConstraint_isAll = 2;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isAllIme}
     * attribute's value can be found in the {@link #InsetConstraint} array.
     * @attr name com.p.inemu.ui:isAllIme
     */
    public static final int InsetConstraint_isAllIme = 3;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isBottom}
     * attribute's value can be found in the {@link #InsetConstraint} array.
     * @attr name com.p.inemu.ui:isBottom
     */
    public static final int InsetConstraint_isBottom = 4;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isBottomIme}
     * attribute's value can be found in the {@link #InsetConstraint} array.
     * @attr name com.p.inemu.ui:isBottomIme
     */
    public static final int InsetConstraint_isBottomIme = 5;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isLeft}
     * attribute's value can be found in the {@link #InsetConstraint} array.
     * @attr name com.p.inemu.ui:isLeft
     */
    public static final int InsetConstraint_isLeft = 6;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isRight}
     * attribute's value can be found in the {@link #InsetConstraint} array.
     * @attr name com.p.inemu.ui:isRight
     */
    public static final int InsetConstraint_isRight = 7;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isTop}
     * attribute's value can be found in the {@link #InsetConstraint} array.
     * @attr name com.p.inemu.ui:isTop
     */
    public static final int InsetConstraint_isTop = 8;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isTopIme}
     * attribute's value can be found in the {@link #InsetConstraint} array.
     * @attr name com.p.inemu.ui:isTopIme
     */
    public static final int InsetConstraint_isTopIme = 9;

    /**
     * Attributes that can be used with a InsetLinear.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #InsetLinear_emulateTop com.p.inemu.ui:emulateTop}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetLinear_insetMethod com.p.inemu.ui:insetMethod}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetLinear_isAll com.p.inemu.ui:isAll}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetLinear_isAllIme com.p.inemu.ui:isAllIme}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetLinear_isBottom com.p.inemu.ui:isBottom}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetLinear_isBottomIme com.p.inemu.ui:isBottomIme}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetLinear_isLeft com.p.inemu.ui:isLeft}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetLinear_isRight com.p.inemu.ui:isRight}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetLinear_isTop com.p.inemu.ui:isTop}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetLinear_isTopIme com.p.inemu.ui:isTopIme}</code></td><td></td></tr>
     * </table>
     * @see #InsetLinear_emulateTop
     * @see #InsetLinear_insetMethod
     * @see #InsetLinear_isAll
     * @see #InsetLinear_isAllIme
     * @see #InsetLinear_isBottom
     * @see #InsetLinear_isBottomIme
     * @see #InsetLinear_isLeft
     * @see #InsetLinear_isRight
     * @see #InsetLinear_isTop
     * @see #InsetLinear_isTopIme
     */
    public static final int[] InsetLinear =
      {
        0x7f03018f, 0x7f030222, 0x7f030223, 0x7f030224,
        0x7f030225, 0x7f030226, 0x7f03022d, 0x7f030233,
        0x7f030238, 0x7f030239
      };

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#emulateTop}
     * attribute's value can be found in the {@link #InsetLinear} array.
     * @attr name com.p.inemu.ui:emulateTop
     */
    public static final int InsetLinear_emulateTop = 0;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#insetMethod}
     * attribute's value can be found in the {@link #InsetLinear} array.
     * @attr name com.p.inemu.ui:insetMethod
     */
    public static final int InsetLinear_insetMethod = 1;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isAll}
     * attribute's value can be found in the {@link #InsetLinear} array.
     * @attr name com.p.inemu.ui:isAll
     */
    public static final int InsetLinear_isAll = 2;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isAllIme}
     * attribute's value can be found in the {@link #InsetLinear} array.
     * @attr name com.p.inemu.ui:isAllIme
     */
    public static final int InsetLinear_isAllIme = 3;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isBottom}
     * attribute's value can be found in the {@link #InsetLinear} array.
     * @attr name com.p.inemu.ui:isBottom
     */
    public static final int InsetLinear_isBottom = 4;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isBottomIme}
     * attribute's value can be found in the {@link #InsetLinear} array.
     * @attr name com.p.inemu.ui:isBottomIme
     */
    public static final int InsetLinear_isBottomIme = 5;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isLeft}
     * attribute's value can be found in the {@link #InsetLinear} array.
     * @attr name com.p.inemu.ui:isLeft
     */
    public static final int InsetLinear_isLeft = 6;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isRight}
     * attribute's value can be found in the {@link #InsetLinear} array.
     * @attr name com.p.inemu.ui:isRight
     */
    public static final int InsetLinear_isRight = 7;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isTop}
     * attribute's value can be found in the {@link #InsetLinear} array.
     * @attr name com.p.inemu.ui:isTop
     */
    public static final int InsetLinear_isTop = 8;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isTopIme}
     * attribute's value can be found in the {@link #InsetLinear} array.
     * @attr name com.p.inemu.ui:isTopIme
     */
    public static final int InsetLinear_isTopIme = 9;

    /**
     * Attributes that can be used with a InsetSpacerView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #InsetSpacerView_isv_emulateInsets com.p.inemu.ui:isv_emulateInsets}</code></td><td></td></tr>
     * <tr><td><code>{@link #InsetSpacerView_isv_insetDirection com.p.inemu.ui:isv_insetDirection}</code></td><td></td></tr>
     * </table>
     * @see #InsetSpacerView_isv_emulateInsets
     * @see #InsetSpacerView_isv_insetDirection
     */
    public static final int[] InsetSpacerView =
      {
        0x7f03023b, 0x7f03023c
      };

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isv_emulateInsets}
     * attribute's value can be found in the {@link #InsetSpacerView} array.
     * @attr name com.p.inemu.ui:isv_emulateInsets
     */
    public static final int InsetSpacerView_isv_emulateInsets = 0;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isv_insetDirection}
     * attribute's value can be found in the {@link #InsetSpacerView} array.
     * @attr name com.p.inemu.ui:isv_insetDirection
     */
    public static final int InsetSpacerView_isv_insetDirection = 1;

    /**
     * Attributes that can be used with a RectProgressBar.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #RectProgressBar_colorBg com.p.inemu.ui:colorBg}</code></td><td></td></tr>
     * <tr><td><code>{@link #RectProgressBar_colorFg com.p.inemu.ui:colorFg}</code></td><td></td></tr>
     * <tr><td><code>{@link #RectProgressBar_isRounded com.p.inemu.ui:isRounded}</code></td><td></td></tr>
     * <tr><td><code>{@link #RectProgressBar_isSmooth com.p.inemu.ui:isSmooth}</code></td><td></td></tr>
     * <tr><td><code>{@link #RectProgressBar_progressPercent com.p.inemu.ui:progressPercent}</code></td><td></td></tr>
     * <tr><td><code>{@link #RectProgressBar_smoothDuration com.p.inemu.ui:smoothDuration}</code></td><td></td></tr>
     * </table>
     * @see #RectProgressBar_colorBg
     * @see #RectProgressBar_colorFg
     * @see #RectProgressBar_isRounded
     * @see #RectProgressBar_isSmooth
     * @see #RectProgressBar_progressPercent
     * @see #RectProgressBar_smoothDuration
     */
    public static final int[] RectProgressBar =
      {
        0x7f0300f3, 0x7f0300fc, 0x7f030234, 0x7f030236,
        0x7f030383, 0x7f0303da
      };

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#colorBg}
     * attribute's value can be found in the {@link #RectProgressBar} array.
     * @attr name com.p.inemu.ui:colorBg
     */
    public static final int RectProgressBar_colorBg = 0;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#colorFg}
     * attribute's value can be found in the {@link #RectProgressBar} array.
     * @attr name com.p.inemu.ui:colorFg
     */
    public static final int RectProgressBar_colorFg = 1;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isRounded}
     * attribute's value can be found in the {@link #RectProgressBar} array.
     * @attr name com.p.inemu.ui:isRounded
     */
    public static final int RectProgressBar_isRounded = 2;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isSmooth}
     * attribute's value can be found in the {@link #RectProgressBar} array.
     * @attr name com.p.inemu.ui:isSmooth
     */
    public static final int RectProgressBar_isSmooth = 3;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#progressPercent}
     * attribute's value can be found in the {@link #RectProgressBar} array.
     * @attr name com.p.inemu.ui:progressPercent
     */
    public static final int RectProgressBar_progressPercent = 4;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#smoothDuration}
     * attribute's value can be found in the {@link #RectProgressBar} array.
     * @attr name com.p.inemu.ui:smoothDuration
     */
    public static final int RectProgressBar_smoothDuration = 5;

    /**
     * Attributes that can be used with a SpanTextView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #SpanTextView_spanColor com.p.inemu.ui:spanColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #SpanTextView_spanLinks com.p.inemu.ui:spanLinks}</code></td><td></td></tr>
     * </table>
     * @see #SpanTextView_spanColor
     * @see #SpanTextView_spanLinks
     */
    public static final int[] SpanTextView =
      {
        0x7f0303de, 0x7f0303e0
      };

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#spanColor}
     * attribute's value can be found in the {@link #SpanTextView} array.
     * @attr name com.p.inemu.ui:spanColor
     */
    public static final int SpanTextView_spanColor = 0;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#spanLinks}
     * attribute's value can be found in the {@link #SpanTextView} array.
     * @attr name com.p.inemu.ui:spanLinks
     */
    public static final int SpanTextView_spanLinks = 1;

    /**
     * Attributes that can be used with a ToggleView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #ToggleView_isChecked com.p.inemu.ui:isChecked}</code></td><td></td></tr>
     * <tr><td><code>{@link #ToggleView_isRectTint com.p.inemu.ui:isRectTint}</code></td><td></td></tr>
     * <tr><td><code>{@link #ToggleView_isTintOverChildren com.p.inemu.ui:isTintOverChildren}</code></td><td></td></tr>
     * <tr><td><code>{@link #ToggleView_rectTintRadius com.p.inemu.ui:rectTintRadius}</code></td><td></td></tr>
     * <tr><td><code>{@link #ToggleView_text com.p.inemu.ui:text}</code></td><td></td></tr>
     * <tr><td><code>{@link #ToggleView_textColor com.p.inemu.ui:textColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #ToggleView_textMaxLines com.p.inemu.ui:textMaxLines}</code></td><td></td></tr>
     * <tr><td><code>{@link #ToggleView_textStateOff com.p.inemu.ui:textStateOff}</code></td><td></td></tr>
     * <tr><td><code>{@link #ToggleView_textStateOn com.p.inemu.ui:textStateOn}</code></td><td></td></tr>
     * <tr><td><code>{@link #ToggleView_textStated com.p.inemu.ui:textStated}</code></td><td></td></tr>
     * <tr><td><code>{@link #ToggleView_textStyle com.p.inemu.ui:textStyle}</code></td><td></td></tr>
     * <tr><td><code>{@link #ToggleView_tintAlpha com.p.inemu.ui:tintAlpha}</code></td><td></td></tr>
     * <tr><td><code>{@link #ToggleView_tintColor com.p.inemu.ui:tintColor}</code></td><td></td></tr>
     * </table>
     * @see #ToggleView_isChecked
     * @see #ToggleView_isRectTint
     * @see #ToggleView_isTintOverChildren
     * @see #ToggleView_rectTintRadius
     * @see #ToggleView_text
     * @see #ToggleView_textColor
     * @see #ToggleView_textMaxLines
     * @see #ToggleView_textStateOff
     * @see #ToggleView_textStateOn
     * @see #ToggleView_textStated
     * @see #ToggleView_textStyle
     * @see #ToggleView_tintAlpha
     * @see #ToggleView_tintColor
     */
    public static final int[] ToggleView =
      {
        0x7f030227, 0x7f030232, 0x7f030237, 0x7f03039e,
        0x7f030435, 0x7f030461, 0x7f03046f, 0x7f030476,
        0x7f030477, 0x7f030478, 0x7f030479, 0x7f030492,
        0x7f030493
      };

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isChecked}
     * attribute's value can be found in the {@link #ToggleView} array.
     * @attr name com.p.inemu.ui:isChecked
     */
    public static final int ToggleView_isChecked = 0;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isRectTint}
     * attribute's value can be found in the {@link #ToggleView} array.
     * @attr name com.p.inemu.ui:isRectTint
     */
    public static final int ToggleView_isRectTint = 1;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#isTintOverChildren}
     * attribute's value can be found in the {@link #ToggleView} array.
     * @attr name com.p.inemu.ui:isTintOverChildren
     */
    public static final int ToggleView_isTintOverChildren = 2;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#rectTintRadius}
     * attribute's value can be found in the {@link #ToggleView} array.
     * @attr name com.p.inemu.ui:rectTintRadius
     */
    public static final int ToggleView_rectTintRadius = 3;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#text}
     * attribute's value can be found in the {@link #ToggleView} array.
     * @attr name com.p.inemu.ui:text
     */
    public static final int ToggleView_text = 4;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#textColor}
     * attribute's value can be found in the {@link #ToggleView} array.
     * @attr name com.p.inemu.ui:textColor
     */
    public static final int ToggleView_textColor = 5;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#textMaxLines}
     * attribute's value can be found in the {@link #ToggleView} array.
     * @attr name com.p.inemu.ui:textMaxLines
     */
    public static final int ToggleView_textMaxLines = 6;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#textStateOff}
     * attribute's value can be found in the {@link #ToggleView} array.
     * @attr name com.p.inemu.ui:textStateOff
     */
    public static final int ToggleView_textStateOff = 7;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#textStateOn}
     * attribute's value can be found in the {@link #ToggleView} array.
     * @attr name com.p.inemu.ui:textStateOn
     */
    public static final int ToggleView_textStateOn = 8;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#textStated}
     * attribute's value can be found in the {@link #ToggleView} array.
     * @attr name com.p.inemu.ui:textStated
     */
    public static final int ToggleView_textStated = 9;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#textStyle}
     * attribute's value can be found in the {@link #ToggleView} array.
     * @attr name com.p.inemu.ui:textStyle
     */
    public static final int ToggleView_textStyle = 10;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#tintAlpha}
     * attribute's value can be found in the {@link #ToggleView} array.
     * @attr name com.p.inemu.ui:tintAlpha
     */
    public static final int ToggleView_tintAlpha = 11;

    /**
     * <p>This symbol is the offset where the {@link com.p.inemu.ui.R.attr#tintColor}
     * attribute's value can be found in the {@link #ToggleView} array.
     * @attr name com.p.inemu.ui:tintColor
     */
    public static final int ToggleView_tintColor = 12;

    private styleable() {
    }
  }
}
