/*
 * Holds 199 named int constants, each a compile-time literal equal to the number in its own name,
 * with no methods or shared state. Together they fill the range 2130837504 through 2130837702
 * exactly once, so every value in that span has one name here and no two names share a value.
 * Because each field is a constant variable, Java copies its value into any class that reads it at
 * compile time, and reading one does not run this class's initialization. A changed value
 * therefore reaches callers only after they are recompiled too.
 */
package com.bridefen.android.ad;

/**
 * Declared final so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, but an instance carries nothing of its own because every member is static.
 */
public final class AdDrawableIds {
    /**
     * The declaration order is not numeric: this run covers 2130837530 through 2130837555, 26
     * values, and both lower and higher runs follow later, so code that scans these names must not
     * assume sorted order.
     */
    public static final int resId2130837530 = 2130837530;
    public static final int resId2130837531 = 2130837531;
    public static final int resId2130837532 = 2130837532;
    public static final int resId2130837533 = 2130837533;
    public static final int resId2130837534 = 2130837534;
    public static final int resId2130837535 = 2130837535;
    public static final int resId2130837536 = 2130837536;
    public static final int resId2130837537 = 2130837537;
    public static final int resId2130837538 = 2130837538;
    public static final int resId2130837539 = 2130837539;
    public static final int resId2130837540 = 2130837540;
    public static final int resId2130837541 = 2130837541;
    public static final int resId2130837542 = 2130837542;
    public static final int resId2130837543 = 2130837543;
    public static final int resId2130837544 = 2130837544;
    public static final int resId2130837545 = 2130837545;
    public static final int resId2130837546 = 2130837546;
    public static final int resId2130837547 = 2130837547;
    public static final int resId2130837548 = 2130837548;
    public static final int resId2130837549 = 2130837549;
    public static final int resId2130837550 = 2130837550;
    public static final int resId2130837551 = 2130837551;
    public static final int resId2130837552 = 2130837552;
    public static final int resId2130837553 = 2130837553;
    public static final int resId2130837554 = 2130837554;
    public static final int resId2130837555 = 2130837555;
    /**
     * A lone entry for 2130837504, the lowest value in the class; the next two low values,
     * 2130837505 and 2130837506, also stand alone further down, each placed after a pair of runs.
     */
    public static final int resId2130837504 = 2130837504;
    /**
     * Continues upward from 2130837582 to 2130837607, skipping the run 2130837556 to 2130837581,
     * which is declared next; the two runs meet with no gap or overlap.
     */
    public static final int resId2130837582 = 2130837582;
    public static final int resId2130837583 = 2130837583;
    public static final int resId2130837584 = 2130837584;
    public static final int resId2130837585 = 2130837585;
    public static final int resId2130837586 = 2130837586;
    public static final int resId2130837587 = 2130837587;
    public static final int resId2130837588 = 2130837588;
    public static final int resId2130837589 = 2130837589;
    public static final int resId2130837590 = 2130837590;
    public static final int resId2130837591 = 2130837591;
    public static final int resId2130837592 = 2130837592;
    public static final int resId2130837593 = 2130837593;
    public static final int resId2130837594 = 2130837594;
    public static final int resId2130837595 = 2130837595;
    public static final int resId2130837596 = 2130837596;
    public static final int resId2130837597 = 2130837597;
    public static final int resId2130837598 = 2130837598;
    public static final int resId2130837599 = 2130837599;
    public static final int resId2130837600 = 2130837600;
    public static final int resId2130837601 = 2130837601;
    public static final int resId2130837602 = 2130837602;
    public static final int resId2130837603 = 2130837603;
    public static final int resId2130837604 = 2130837604;
    public static final int resId2130837605 = 2130837605;
    public static final int resId2130837606 = 2130837606;
    public static final int resId2130837607 = 2130837607;
    /**
     * Fills 2130837556 through 2130837581, the 26 values between the run ending at 2130837555 and
     * the run starting at 2130837582, so the span 2130837530 to 2130837607 is now complete.
     */
    public static final int resId2130837556 = 2130837556;
    public static final int resId2130837557 = 2130837557;
    public static final int resId2130837558 = 2130837558;
    public static final int resId2130837559 = 2130837559;
    public static final int resId2130837560 = 2130837560;
    public static final int resId2130837561 = 2130837561;
    public static final int resId2130837562 = 2130837562;
    public static final int resId2130837563 = 2130837563;
    public static final int resId2130837564 = 2130837564;
    public static final int resId2130837565 = 2130837565;
    public static final int resId2130837566 = 2130837566;
    public static final int resId2130837567 = 2130837567;
    public static final int resId2130837568 = 2130837568;
    public static final int resId2130837569 = 2130837569;
    public static final int resId2130837570 = 2130837570;
    public static final int resId2130837571 = 2130837571;
    public static final int resId2130837572 = 2130837572;
    public static final int resId2130837573 = 2130837573;
    public static final int resId2130837574 = 2130837574;
    public static final int resId2130837575 = 2130837575;
    public static final int resId2130837576 = 2130837576;
    public static final int resId2130837577 = 2130837577;
    public static final int resId2130837578 = 2130837578;
    public static final int resId2130837579 = 2130837579;
    public static final int resId2130837580 = 2130837580;
    public static final int resId2130837581 = 2130837581;
    /**
     * 2130837505, the second-lowest value, placed alone between runs just as 2130837504 was.
     */
    public static final int resId2130837505 = 2130837505;
    /**
     * Runs from 2130837634 to 2130837659; as with the earlier pair of runs, the lower neighbouring
     * run, 2130837608 to 2130837633, comes right after it.
     */
    public static final int resId2130837634 = 2130837634;
    public static final int resId2130837635 = 2130837635;
    public static final int resId2130837636 = 2130837636;
    public static final int resId2130837637 = 2130837637;
    public static final int resId2130837638 = 2130837638;
    public static final int resId2130837639 = 2130837639;
    public static final int resId2130837640 = 2130837640;
    public static final int resId2130837641 = 2130837641;
    public static final int resId2130837642 = 2130837642;
    public static final int resId2130837643 = 2130837643;
    public static final int resId2130837644 = 2130837644;
    public static final int resId2130837645 = 2130837645;
    public static final int resId2130837646 = 2130837646;
    public static final int resId2130837647 = 2130837647;
    public static final int resId2130837648 = 2130837648;
    public static final int resId2130837649 = 2130837649;
    public static final int resId2130837650 = 2130837650;
    public static final int resId2130837651 = 2130837651;
    public static final int resId2130837652 = 2130837652;
    public static final int resId2130837653 = 2130837653;
    public static final int resId2130837654 = 2130837654;
    public static final int resId2130837655 = 2130837655;
    public static final int resId2130837656 = 2130837656;
    public static final int resId2130837657 = 2130837657;
    public static final int resId2130837658 = 2130837658;
    public static final int resId2130837659 = 2130837659;
    /**
     * Covers 2130837608 through 2130837633, joining 2130837607 from the earlier run to 2130837634
     * from the run above, so no value between them is left without a name.
     */
    public static final int resId2130837608 = 2130837608;
    public static final int resId2130837609 = 2130837609;
    public static final int resId2130837610 = 2130837610;
    public static final int resId2130837611 = 2130837611;
    public static final int resId2130837612 = 2130837612;
    public static final int resId2130837613 = 2130837613;
    public static final int resId2130837614 = 2130837614;
    public static final int resId2130837615 = 2130837615;
    public static final int resId2130837616 = 2130837616;
    public static final int resId2130837617 = 2130837617;
    public static final int resId2130837618 = 2130837618;
    public static final int resId2130837619 = 2130837619;
    public static final int resId2130837620 = 2130837620;
    public static final int resId2130837621 = 2130837621;
    public static final int resId2130837622 = 2130837622;
    public static final int resId2130837623 = 2130837623;
    public static final int resId2130837624 = 2130837624;
    public static final int resId2130837625 = 2130837625;
    public static final int resId2130837626 = 2130837626;
    public static final int resId2130837627 = 2130837627;
    public static final int resId2130837628 = 2130837628;
    public static final int resId2130837629 = 2130837629;
    public static final int resId2130837630 = 2130837630;
    public static final int resId2130837631 = 2130837631;
    public static final int resId2130837632 = 2130837632;
    public static final int resId2130837633 = 2130837633;
    /**
     * 2130837506 stands alone like 2130837504 and 2130837505; after it the three lowest values all
     * have names, and 2130837507 to 2130837529 are left for the closing run.
     */
    public static final int resId2130837506 = 2130837506;
    /**
     * Only 17 entries, 2130837686 through 2130837702, ending at the highest value in the class;
     * apart from the three single entries, this run and the closing one of 23 are the only runs
     * whose length is not 26.
     */
    public static final int resId2130837686 = 2130837686;
    public static final int resId2130837687 = 2130837687;
    public static final int resId2130837688 = 2130837688;
    public static final int resId2130837689 = 2130837689;
    public static final int resId2130837690 = 2130837690;
    public static final int resId2130837691 = 2130837691;
    public static final int resId2130837692 = 2130837692;
    public static final int resId2130837693 = 2130837693;
    public static final int resId2130837694 = 2130837694;
    public static final int resId2130837695 = 2130837695;
    public static final int resId2130837696 = 2130837696;
    public static final int resId2130837697 = 2130837697;
    public static final int resId2130837698 = 2130837698;
    public static final int resId2130837699 = 2130837699;
    public static final int resId2130837700 = 2130837700;
    public static final int resId2130837701 = 2130837701;
    public static final int resId2130837702 = 2130837702;
    /**
     * Fills 2130837660 through 2130837685, sitting between 2130837659 and 2130837686, so together
     * with the run above it the upper part of the range runs to 2130837702 without gaps.
     */
    public static final int resId2130837660 = 2130837660;
    public static final int resId2130837661 = 2130837661;
    public static final int resId2130837662 = 2130837662;
    public static final int resId2130837663 = 2130837663;
    public static final int resId2130837664 = 2130837664;
    public static final int resId2130837665 = 2130837665;
    public static final int resId2130837666 = 2130837666;
    public static final int resId2130837667 = 2130837667;
    public static final int resId2130837668 = 2130837668;
    public static final int resId2130837669 = 2130837669;
    public static final int resId2130837670 = 2130837670;
    public static final int resId2130837671 = 2130837671;
    public static final int resId2130837672 = 2130837672;
    public static final int resId2130837673 = 2130837673;
    public static final int resId2130837674 = 2130837674;
    public static final int resId2130837675 = 2130837675;
    public static final int resId2130837676 = 2130837676;
    public static final int resId2130837677 = 2130837677;
    public static final int resId2130837678 = 2130837678;
    public static final int resId2130837679 = 2130837679;
    public static final int resId2130837680 = 2130837680;
    public static final int resId2130837681 = 2130837681;
    public static final int resId2130837682 = 2130837682;
    public static final int resId2130837683 = 2130837683;
    public static final int resId2130837684 = 2130837684;
    public static final int resId2130837685 = 2130837685;
    /**
     * The closing run, 2130837507 through 2130837529, bridges 2130837506 and 2130837530; after it
     * the whole span from 2130837504 to 2130837702 has exactly one name per value, since 3 singles
     * plus runs of 26, 26, 26, 26, 26, 26, 17 and 23 give the 199 fields.
     */
    public static final int resId2130837507 = 2130837507;
    public static final int resId2130837508 = 2130837508;
    public static final int resId2130837509 = 2130837509;
    public static final int resId2130837510 = 2130837510;
    public static final int resId2130837511 = 2130837511;
    public static final int resId2130837512 = 2130837512;
    public static final int resId2130837513 = 2130837513;
    public static final int resId2130837514 = 2130837514;
    public static final int resId2130837515 = 2130837515;
    public static final int resId2130837516 = 2130837516;
    public static final int resId2130837517 = 2130837517;
    public static final int resId2130837518 = 2130837518;
    public static final int resId2130837519 = 2130837519;
    public static final int resId2130837520 = 2130837520;
    public static final int resId2130837521 = 2130837521;
    public static final int resId2130837522 = 2130837522;
    public static final int resId2130837523 = 2130837523;
    public static final int resId2130837524 = 2130837524;
    public static final int resId2130837525 = 2130837525;
    public static final int resId2130837526 = 2130837526;
    public static final int resId2130837527 = 2130837527;
    public static final int resId2130837528 = 2130837528;
    public static final int resId2130837529 = 2130837529;

}
