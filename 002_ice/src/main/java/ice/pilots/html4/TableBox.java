/*
 * Builds and lays out a CSS table box. Children arrive through addChild, which keeps row groups in
 * one linked list (wrapping stray content in an anonymous row group), column boxes in a second
 * list, and a single caption. calcMinMaxWidths must run before layout: it counts columns from the
 * row groups, lets the rows fill the per-column minimum, maximum and percent arrays, and folds any
 * absolute table width into them. layout then turns those arrays into column widths and x offsets,
 * stacks the caption and row groups vertically, and sets the table's own width and height.
 * Painting, hit testing and index lookups walk the row groups in list order.
 */
package ice.pilots.html4;

import ice.debug.Debug;
import ice.util.Defs;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

class TableBox extends CSSBox {
    /**
     * Set by addChild for a BlockBox with display 55; a later caption replaces an earlier one.
     */
    private BlockBox caption;
    /**
     * Head of the row-group list linked through next; lastRowGroup is its tail, except while
     * display 50 groups are held at the end.
     */
    private CSSBox rowGroups;
    private CSSBox lastRowGroup;
    /**
     * Row group currently collecting non-group children; cleared whenever a row group is added, so
     * the next stray child starts a new anonymous group.
     */
    private TableRowGroupBox anonRowGroup;
    /**
     * Column boxes form their own list, separate from the row groups, and are searched by
     * getCellColBox.
     */
    private CSSBox firstCol;
    private CSSBox lastCol;

    /**
     * Per-column arrays, each of length numCols, reallocated by countColumns only when that count
     * changes; calcMinMaxWidths fills the min, max and percent arrays, and layout fills colWidth
     * and colCoord.
     */
    int[] colMinWidth;
    int[] colMaxWidth;
    int[] colWidth;
    int[] colCoord;
    /**
     * Columns flagged here keep their maximum width in layout's step 4 instead of sharing the
     * extra space.
     */
    boolean[] colPreset;
    int[] colPercent;
    /**
     * Sum of the column percentages after calcMinMaxWidths has trimmed them so they never exceed
     * 100.
     */
    int percentTotal=0;
    int numCols = 0;
    /**
     * Largest realNumCols of any row group; layout only checks it for the value 1.
     */
    int realNumCols = 0;
    boolean childOfBody=false;

    TableBox(DElement element, CSSAttribs css, CSSLayout layout) {
	super(element,css,layout);
        if(element!=null) { // anonymous table boxes have no element
            DNode parent=element.getParentDNode();
            if(parent!=null && parent.getNameId()==13) { // parent is BODY
                childOfBody=true;
            }
        }
    }

    /**
     * A delayed call whose setVisibility returns false stops here; otherwise each row group
     * receives the value with delay set to true.
     */
    void propagateVisibility(short vis, boolean delay){
      boolean hidden = (delay  &&  !setVisibility(vis));

      if (!hidden){
          for (CSSBox rowgroup = rowGroups; rowgroup != null; rowgroup = rowgroup.next){
              rowgroup.propagateVisibility(vis, true); } }

      return;
    }

    void dispose() {
        if(caption!=null) {
            caption.dispose();
        }
        caption=null;
        // Each child's next link is read before that child is disposed, so the walk does not rely
        // on the child's state after disposal.
        CSSBox child=rowGroups;
        while(child!=null) {
            CSSBox next=child.next;
            child.dispose();
            child=next;
        }
        lastRowGroup=null;
        rowGroups=null;
        anonRowGroup=null;
        child=firstCol;
        while(child!=null) {
            CSSBox next=child.next;
            child.dispose();
            child=next;
        }
        lastCol=null;
        firstCol=null;
        super.dispose();
        element=null;
    }

    int getType() {		return 1;		}
    CSSBox getFirstChild() {
	return rowGroups;
    }

    /**
     * Hit test in table-local coordinates: only points between the left and right insets reach the
     * caption or a row group. A row group whose vertical range contains ay decides the result,
     * even if it returns null; otherwise the point is stored in tp and the table itself is
     * returned.
     */
    CSSBox getBoxAt(int ax, int ay, Point tp) {
	int lx=css.border_left_width+css.padding_left;
	int rx=css.border_right_width+css.padding_right;
	int mx=width-rx;
	if(ax>=lx && ax<mx) {
	    // The caption is tried first, and a null result from it falls through to the row groups.
	    if(caption!=null && ay>=caption.oy && ay<(caption.oy+caption.height)) {
		CSSBox cbox=caption.getBoxAt(ax, ay-caption.oy, tp);
		if(cbox!=null) {
		    return cbox;
                }
            }
            for(CSSBox child=rowGroups; child!=null; child=child.next) {
                if(ay>=child.oy && ay<(child.oy+child.height)) {
                    return child.getBoxAt(ax, ay-child.oy, tp);
                }
            }
        }
        tp.x=ax;
        tp.y=ay;
        return this;
    }

	DNode getDomNode() { return element; }

    /** returns true if the column count changed and the column arrays were reallocated */
    private boolean countColumns() {
        // numCols comes from the largest numUsedCols of any group and realNumCols from the largest
        // realNumCols, so a table with groups using 3 and 5 columns gets 5.
        int rmax=0;
        int ncols=0;
        for(TableRowGroupBox rowGroup=(TableRowGroupBox)rowGroups; rowGroup!=null;
        rowGroup=(TableRowGroupBox)rowGroup.next) {
            if(rowGroup.numUsedCols>rmax) {
                rmax=rowGroup.numUsedCols;
            }
            if(rowGroup.realNumCols>ncols) {
                ncols=rowGroup.realNumCols;
            }
        }
        if(ncols!=realNumCols) {
            realNumCols=ncols;
        }
        // When the count is unchanged the old arrays are kept with their previous contents, which
        // is why callers reset the entries they use.
        if(rmax!=numCols) {
            numCols=rmax;
            colMinWidth=new int[rmax];
            colMaxWidth=new int[rmax];
            colWidth=new int[rmax];
            colCoord=new int[rmax];
            colPreset=new boolean[rmax];
            colPercent=new int[rmax];
            return true;
        } else {
            return false;
        }
    }

    CSSBox getfirstRowGroup() {
	return rowGroups;
    }

    /**
     * Calculates colwidths for the table.
     */
    void calcMinMaxWidths() {
        // Reads from the row groups, so it must follow addChild; on a new column count the six
        // arrays are replaced with zero-filled ones.
        countColumns();

        maxWidth=0;
	minWidth=0;

        if(caption!=null) {
            caption.calcMinMaxWidths();
        }
        // calculate max_width and min_width for each column
        // unspanned cells first, then spanned ones

        for(int n=0; n<numCols; n++) {
            colMinWidth[n]=colMaxWidth[n]=0; // init mins and maxs to 0
            colPercent[n]=0;
        }

        // Every row first reports unspanned cells, and only then spanned ones, so spanned cells
        // see column widths already set by single cells.
        for(TableRowGroupBox rowGroup=(TableRowGroupBox)rowGroups; rowGroup!=null;
        rowGroup=(TableRowGroupBox)rowGroup.next) {
            for(TableRowBox row=(TableRowBox)rowGroup.firstRow; row!=null;
            row=(TableRowBox)row.next) {
                row.calcMinMaxWidthsUnspanned();
            }
        }
        for(TableRowGroupBox rowGroup=(TableRowGroupBox)rowGroups; rowGroup!=null;
        rowGroup=(TableRowGroupBox)rowGroup.next) {
            for(TableRowBox row=(TableRowBox)rowGroup.firstRow; row!=null;
            row=(TableRowBox)row.next) {
                row.calcMinMaxWidthsSpanned();
            }
        }

        boolean allPercent = true;
        boolean isWidePercentTable = false;
        percentTotal=0;

	for(int n=0; n<numCols; n++) {
    	    minWidth += colMinWidth[n];
	    maxWidth += colMaxWidth[n];

	    // A column whose maximum is exactly 1 marks the table as a wide-percentage table.
	    if(colMaxWidth[n] == 1) // _wide_ percentage
	        isWidePercentTable = true;

	    // fix column percent
	    if(colPercent[n] > 0) {
		// Percentages are accepted left to right until they reach 100: with 60 and 70, the second
		// column drops to 0; a first column of 150 becomes 100.
		if(colPercent[n] + percentTotal > 100) {
		    colPercent[n] = (percentTotal == 0) ? 100 : 0;
        	}
		percentTotal += colPercent[n];
	    }
	    if(colPercent[n] == 0)
		allPercent = false;
	}
	// When every column has a percentage but they add up to less than 100 they are scaled up: 20,
	// 20, 10 (sum 50) become 40, 40, 20.
	if(allPercent && percentTotal < 100 && numCols > 0) {
	    int t = 0;
	    for(int n=0; n<numCols; n++) {
		if(colPercent[n] > 0) {
		    colPercent[n] = colPercent[n] * 100 / percentTotal;
		    t += colPercent[n];
		}
	    }
	    // Integer division can leave a shortfall: 30, 30, 30 become 33 each (99), and the first
	    // percent column takes the missing 1 to give 34.
	    if(t != 100) {
		for(int n=0; n<numCols; n++)
		    if(colPercent[n] > 0) {
			colPercent[n] += 100 - t;
			t += 100 - t;
			break;
		    }

	    }
	    percentTotal = t;
	}

	// allPercent guarantees every colPercent is nonzero here, so the division is defined; maxWidth
	// becomes the largest width at which a column's maximum still equals its share, e.g. a
	// 50-pixel column at 25% needs 200.
	if(allPercent && isWidePercentTable) {
	    maxWidth = 0;
	    for(int n=0; n<numCols; n++) {
	        if(colMaxWidth[n] > 1)
		  maxWidth = Math.max(100 * colMaxWidth[n] / colPercent[n], maxWidth);
	    }
	}

	// One horizontal spacing per gap, including both outer edges: 3 columns with spacing 2 add 8.
	int borderSpacing = (numCols + 1) * css.border_spacing_x;
	maxWidth += borderSpacing;
	minWidth += borderSpacing;

	int wid = 0;
	// only an absolute width counts here
	if(css.width != -123456 && (css.percentage_flag & 0x100000) == 0)
	  wid = css.width;

	// Only an absolute width larger than the summed minimums rewrites the column arrays; after any
	// of the three branches min and max of the table both become that width.
	if(wid > minWidth) {
	    if(percentTotal > 0) {
            // With percent columns present, each percent column that can hold its share of the
            // inner width gets that share in ww; the others are counted by their minimum.
            int totalWidth = wid - borderSpacing;
            int[] ww = new int[numCols];
            int absminsum = 0; // sum of num_col minimum widths for "AUTO" columns
            int percminsum = 0; // sum of num_col minimum width for solvable "%" columns
            int pminsum = 0; // sum of num_col minium widths for non solvable "%" columns
            for(int n=0; n<numCols; n++) {
                ww[n] = 0;
                if(colPercent[n] > 0) {
                    int t = totalWidth * colPercent[n] / 100;
                    if(t >= colMinWidth[n]) { // % column ok
                        percminsum += t; ww[n] = t;
                    } else
                        pminsum += colMinWidth[n];
                } else {
                    absminsum += colMinWidth[n];
                }
            }

            // dw is the overflow of all minimum needs over the inner width; it is removed one
            // pixel at a time, cycling over the percent columns that got a share.
            int dw = percminsum + pminsum + absminsum - totalWidth;
            if(dw > 0) { // even minims don't fit
                int n = 0;
                while(dw > 0) {
                    if(colPercent[n] > 0 && ww[n] > 0) {
                        ww[n]--;
                        percminsum--;
                        dw--;
                    }
                    n++;
                    if(n >= numCols)
                        n = 0;
                }
            }
            if(dw <= 0) {
                // Non-percent columns split the space left after the percent columns in proportion
                // to their minimum widths, and min and max of every column are then pinned to the
                // chosen width.
                int nonpercminsum = totalWidth - pminsum - percminsum;
                // second pass - compute scaling factor for "AUTO" columns since it has maximum width boundary
                for(int n=0; n<numCols; n++) {
                    if(colPercent[n] > 0) {
                        if(ww[n] == 0) {
                            ww[n] = colMinWidth[n];
                        }
                    } else {
                        if(absminsum == 0) { // all non-% columns have zero minimum width;
                            ww[n] = colMinWidth[n];
                        } else {
                            ww[n] = nonpercminsum * colMinWidth[n] / absminsum;
                        }
                    }
                    colMaxWidth[n] = colMinWidth[n] = ww[n];
                }
            } else {
                // Scales every minimum by the same factor so the columns fill the inner width
                // exactly, as long as their sum fits.
                int tcol = 0;
                for(int n=0; n<numCols; n++)
                    tcol += colMinWidth[n];
                if(tcol>totalWidth) {
                    if(Debug.trace) {
                        Debug.trace("WARNING: potential bug, please report this");
                    }
                } else {
                    // ok - we can scale columns !
                    for(int n=0; n<numCols; n++) {
                        ww[n] = colMinWidth[n] * totalWidth / tcol;
                        colMaxWidth[n] = colMinWidth[n] = ww[n];
                    }
                }
	       	}
            } else if(wid >= maxWidth) { // scale max widths up to the specified width
                // Scales maximum widths up to the inner width using running remainders, so the
                // last column absorbs rounding: inner 300 over maxima 100 and 50 gives 200, then
                // 50*100/50 = 100.
                int tcw = wid - borderSpacing, tcaw = maxWidth - borderSpacing;
                for(int n=0; n<numCols; n++) {
                    int tt = colMaxWidth[n];
                    if(tcaw > 0) {
                        colMaxWidth[n] = colMaxWidth[n] * tcw / tcaw;
                        colMinWidth[n] = colMaxWidth[n];
                    }
		    tcw -= colMaxWidth[n]; tcaw -= tt;
                }
            } else {

                // Here the width lies between the summed minimums and maximums, so each column
                // gets its minimum plus its share of the extra, weighted by its max-min range.
                // With 30 extra and columns 10/50 and 20/40: 10+40*30/60 = 30, then 20+20*10/20 =
                // 30.
                int tcw = wid - minWidth, tcaw = maxWidth - minWidth;
                for(int n=0; n<numCols; n++) {
                    int minWid = colMinWidth[n];
                    int maxWid = colMaxWidth[n];
                    if(tcaw>0) {
                        colMinWidth[n] += (maxWid - minWid) * tcw / tcaw;
                        colMaxWidth[n] = colMinWidth[n];
		    }
		    tcaw += -maxWid + minWid;
                    tcw += -colMinWidth[n] + minWid;
                }
            }
            maxWidth = wid;
            minWidth = wid;
	} else if(wid != 0) {
            // An absolute width at or below the minimum fixes the table at its minimum, and each
            // column's maximum collapses to its minimum.
            maxWidth = minWidth;
            System.arraycopy(colMinWidth, 0, colMaxWidth, 0, numCols);
        }

        // Both totals include the horizontal borders and padding, so layout can compare them
        // directly with the width it is offered.
        maxWidth += css.border_left_width+css.padding_left+css.border_right_width+css.padding_right;
        minWidth += css.border_left_width+css.padding_left+css.border_right_width+css.padding_right;
    }

    void layout(int maxWidth, int maxHeight, FloatManager floatManager) {
        // The table never narrows below its minimum, even if it overflows the space offered.
        if(maxWidth<minWidth) {
            maxWidth=minWidth;
        }
        int secHeight=maxHeight;
	int originalMaxHeight = -1;
        int insetsTotalHeight=0;
        int lxi=css.border_left_width+css.padding_left;
        int rxi=css.border_right_width+css.padding_right;
        // A percentage height is taken from maxHeight; any set height is kept in originalMaxHeight
        // for stretching the content at the end of layout.
        if((css.percentage_flag&8)!=0) { // percentage height
            secHeight=maxHeight*css.height/100;
	    originalMaxHeight = secHeight;
	} else if(css.height>0) {
            secHeight=css.height;
	    originalMaxHeight = css.height;
        }

        int leftAuto=0, rightAuto=0;
        // adjust width
        if(css.width==-123456) {
            // no width specifiet; make as wide as possible
            if(css.margin_left!=-123456) {
                leftAuto=css.margin_left;
            }
            if(css.margin_right!=-123456) {
                rightAuto=css.margin_right;
            }
            // Margins equal to -123456 count as zero; the result is then held between minWidth and
            // the maxWidth field, which here is distinct from the parameter of the same name.
            width=maxWidth-leftAuto-rightAuto;

            if(width<minWidth) {
                width=minWidth;
            }
	    if(width > this.maxWidth)
		width = this.maxWidth;

        } else if((css.percentage_flag&0x100000)!=0) { // percentage width
            if (cssLayout.inPrintMode){
                if ((css.width > 100) && ( Defs.sysPropertyBoolean("ice.pilots.html4.printResizeTables"))){
                    css.width = 100;
                }
            }
            // The percentage applies to the space inside the borders and padding: 50% of 400 with
            // 10 of insets gives 10+50*390/100 = 205.
            width=lxi+rxi+css.width*(maxWidth-lxi-rxi)/100;
            if(width<minWidth) {
                width=minWidth;
            }

            if(css.margin_left!=-123456 && css.margin_right!=-123456) {
                leftAuto=css.margin_left;
            } else {
                // Without both margins the table is centered in the offered width.
                leftAuto=(maxWidth-width)/2;
            }
        } else {
            width=css.width+lxi+rxi;
            if(width<minWidth) {
                width=minWidth;
            }
            if(css.margin_left!=-123456 && css.margin_right!=-123456) {
                leftAuto=css.margin_left;
            } else if(width>maxWidth) {
                leftAuto=(maxWidth-width)/2;
            }
        }

        // pass available width down; set ox,oy; width
        ox+=leftAuto;

        insetsTotalHeight=css.border_top_width+css.padding_top+css.border_bottom_width+css.padding_bottom;
        int innerHeight=secHeight-insetsTotalHeight;
        int floatX = floatManager.getAvailableX();
        int floatWidth = floatManager.getAvailableWidth();

        if(floatX > 0) // adjust for the floater
            ox += floatX;
        // Active floats can narrow the table to the space beside them, but never below minWidth.
        if(floatManager.hasActiveFloaters() && floatWidth > 0 && floatWidth < width) {
            width = floatWidth;
            if(width < minWidth)
                 width = minWidth;
        }

	int availableWidth = width;
	// Column widths are computed inside this amount: the left and right insets plus one spacing
	// per column gap, outer edges included.
	int tableInsetsTotalWidth = lxi+rxi+(numCols+1)*css.border_spacing_x;

	// * STEP 4: Otherwise, if the specified table width is
	// greater than the maximum requirements of any of the
	// columns, the extra space will be distributed over the
	// columns that have not been assigned maximum widths by
	// authors.

	// * STEP 5: Otherwise if the specified table width is
        // smaller than the minimum requirements of the columns,
        // the table width will effectively become the minimum
        // requirements

	// * STEP 6: Otherwise the columns are assigned widths
        // proportionately (e.g. based on their maximum widths).

        if(availableWidth >= this.maxWidth && percentTotal==0) { // STEP4
            // redistribute among preset
            if(css.width==0 || availableWidth == this.maxWidth) {
                // uninitialized size - shrink cols
                // but respect initial sizes
                for(int n=0; n<numCols; n++)
                    colWidth[n] = colMaxWidth[n];
            } else {
              {
                // Preset columns take their maximum first; the others share what remains in
                // proportion to their maximums with running remainders. With aw 400 and m 200 from
                // maxima 150 and 50: 300, then 50*100/50 = 100.
                int aw = availableWidth - tableInsetsTotalWidth;
                int m= this.maxWidth - tableInsetsTotalWidth;
                for(int n=0; n<numCols; n++) {

                    if(m <= 0 || colPreset[n]) {
                        colWidth[n] = colMaxWidth[n];
                        aw -= colWidth[n];
                        m -= colWidth[n];
                    }
                }
                for(int n=0; n<numCols; n++) {
                    if(m>0 && !colPreset[n]) {
                        colWidth[n] = colMaxWidth[n] * aw / m;
                        aw -= colWidth[n];
                        m -= colMaxWidth[n];
                    }
                }
		}
            }
        } else { // STEP 5 and 6
	    if (availableWidth <= minWidth) {
                // shrink all cols
                for(int n=0; n<numCols; n++) {
                    colWidth[n] = colMinWidth[n];
                }
            } else if(percentTotal!=0) {
                // percentage columns arrangement
                // calculate colwidths for % columns that exceed their colminwidth
                int percentEffWidth=tableInsetsTotalWidth;
                for(int n=0; n<numCols; n++) {
                    if(colPercent[n]>0) {
                        int eff=colPercent[n]*(availableWidth-tableInsetsTotalWidth)/100;
                        if(eff<colMinWidth[n]) {
                            eff=colMinWidth[n];
                        }
                        percentEffWidth+=eff;
                    } else {
                        percentEffWidth+=colMaxWidth[n];
                    }
                }
                if(availableWidth>=percentEffWidth) {
                    // everyone happy - percent cols get their arguments, absolute cols get maxwidths.
                    // give the extra space to % columns.
                    int effAvailableWidth=availableWidth-tableInsetsTotalWidth;
                    int absTotalWidth=0;
                    for(int n=0; n<numCols; n++) {
                        if(colPercent[n]>0) {
                            // A table with a single real column gives the percent column the whole
                            // inner width; if the last column is a percent column it takes
                            // whatever is still unassigned, so rounding does not leave a gap.
                            int eff=realNumCols==1 ? availableWidth-tableInsetsTotalWidth : Math.round(colPercent[n]*(availableWidth-tableInsetsTotalWidth)/100.f);
                            if(eff<colMinWidth[n]) {
                                eff=colMinWidth[n];
                            }
                            if(n==numCols-1) {
                                colWidth[n]=effAvailableWidth;
                            } else {
                                colWidth[n]=eff;
                            }
                            effAvailableWidth-=eff;
                        } else {
                            absTotalWidth+=colMinWidth[n];
                        }
                    }
                    // Non-percent columns divide what the percent columns leave in proportion to
                    // their minimum widths.
                    if(absTotalWidth>0) {
                        for(int n=0; n<numCols; n++) {
                            if(colPercent[n]==0) {
                                colWidth[n]=colMinWidth[n]*effAvailableWidth/absTotalWidth;
                            }
                        }
                    }
                } else { // & percent > 100% of available width
                    int percentWidth=0;
                    int normalTotalWidth=0;
                    for(int n=0; n<numCols; n++) {
                        if(colPercent[n]>0) {
                            int ww=colPercent[n]*(availableWidth-tableInsetsTotalWidth)/100;
                            percentWidth+=ww<colMinWidth[n] ? colMinWidth[n] : ww;
                        } else {
                            percentWidth+=colMinWidth[n];
                            normalTotalWidth+=colMinWidth[n];
                        }
                    }
                    if(percentWidth<availableWidth) {
                        // all percent columns get their colwidths, absolute columns are distributed the excess room
                        int normalAvailWidth=availableWidth-tableInsetsTotalWidth-percentWidth;
                        for(int n=0; n<numCols; n++) {
                            if(colPercent[n]>0) {
                                // Here the share is taken from availableWidth, which still
                                // includes the insets.
                                colWidth[n]=colPercent[n]*availableWidth/100;
                                if(colWidth[n]<colMinWidth[n]) {
                                    colWidth[n]=colMinWidth[n];
                                }
                            } else {
                                // A zero total is replaced with the column's own minimum; if that
                                // is also zero the float division yields NaN and the cast gives 0,
                                // so the column stays at its minimum.
                                if(normalTotalWidth==0) {
                                    normalTotalWidth=colMinWidth[n];
                                }
                                float frac=(float)colMinWidth[n]/(float)(normalTotalWidth);
                                colWidth[n]=colMinWidth[n]+(int) (normalAvailWidth*frac);
                            }
                        }
                    } else { // percent - everyone gets their minimum widths, percent columns get their % widths
                        // Every non-percent column gets its minimum; the percent columns then
                        // consume what is left, in column order.
                        int minPercentWidth=0;

                        for(int n=0; n<numCols; n++) {
                            if(colPercent[n]==0) {
                                colWidth[n]=colMinWidth[n];
                            }
                            minPercentWidth+=colMinWidth[n];
                        }
                        int normalAvailWidth=availableWidth-tableInsetsTotalWidth-minPercentWidth;
                        boolean maxedOut=false; // flag to set all cols after and including this at minWidth
                        for(int n=0; n<numCols; n++) {
                            if(colPercent[n]>0) {
                                // A percent column that fits in the space left takes its share and
                                // uses up its excess over the minimum; the first that does not fit
                                // takes its minimum plus all the rest, and maxedOut keeps every
                                // later one at its minimum.
                                int remaining=colPercent[n]*availableWidth/100;
                                if(remaining<colMinWidth[n]) {
                                    colWidth[n]=colMinWidth[n];
                                } else {
                                    if(maxedOut) {
                                        colWidth[n]=colMinWidth[n];
                                    } else if(remaining<normalAvailWidth) {
                                        colWidth[n]=remaining;
                                        normalAvailWidth-=remaining > colMinWidth[n] ? remaining-colMinWidth[n] : 0;
                                    } else {
                                        colWidth[n]=colMinWidth[n]+normalAvailWidth;
                                        maxedOut=true;
                                    }
                                }
                            }
                        }
                    }
                }
	       	} else {
		// Step 6 spreads the space above the minimum in proportion to each column's max-min range,
		// with running remainders in the same way as the last branch of calcMinMaxWidths.
		int aliw = availableWidth -minWidth;
		int maw = this.maxWidth -minWidth;
	        for(int n=0; n<numCols; n++) {
	            int minWid = colMinWidth[n];
        	    int maxWid = colMaxWidth[n];

		    if(maw>0)
                        colWidth[n]=minWid+(maxWid -minWid)*aliw/maw;
		    else colWidth[n]=colMinWidth[n];
                    maw += -maxWid +minWid;
                    aliw += -colWidth[n] +minWid;

		}
	    }
	}
	// Column x offsets start after the left insets and one spacing: with insets 2, spacing 3 and
	// widths 50 and 60 the offsets are 5 and 58, and tw ends at 121 plus the right insets.
	int tw=lxi+css.border_spacing_x;
	for(int n=0; n<numCols; n++) {
  	        colCoord[n]=tw;

		tw += colWidth[n] + css.border_spacing_x;
	}
	tw += rxi;

        // Heights are built from the top downward: top insets and one vertical spacing, then the
        // caption, then each row group stacked below the previous one.
        height=css.border_top_width+css.padding_top+css.border_spacing_y;
        if(caption!=null) {
            caption.oy=0;
            caption.ox=lxi;

            ((TableCellBox)caption).layout(tw-lxi-rxi, -1);
            height+=caption.height;
        }
        for(TableRowGroupBox rowGroup=(TableRowGroupBox)rowGroups; rowGroup!=null;
        rowGroup=(TableRowGroupBox)rowGroup.next) {
            rowGroup.ox=lxi+css.border_spacing_x;
            // Every row group spans the inner width less one horizontal spacing on each side, and
            // is offered the table's set height.
            rowGroup.width=width-lxi-rxi-2*css.border_spacing_x;
            rowGroup.oy=height;
            rowGroup.layout(originalMaxHeight);
            height+=rowGroup.height;
        }

	// The space left for rows loses one vertical spacing per row of the first row group, plus one.
	if(rowGroups != null)
    	    innerHeight = innerHeight - css.border_spacing_y*(1+((TableRowGroupBox)rowGroups).numRows);

	// A set height taller than the content becomes the table height, and a single row group is
	// stretched to fill it; otherwise the bottom insets and spacing are added.
	if (originalMaxHeight>height){
            height=originalMaxHeight;
             adjustLastRowGroupHeight(innerHeight);
        } else {
           height+=css.border_bottom_width+css.padding_bottom+css.border_spacing_y;
        }
	// Moves the float manager past the table's full height.
	floatManager.advance(height);
    }
    /**
     * Only a table with exactly one row group is stretched; with several groups the heights stay
     * as laid out.
     */
    private void adjustLastRowGroupHeight(int goalheight){
        TableRowGroupBox last=(TableRowGroupBox)rowGroups;
        if ((last != null) && (last.next == null)){// There is only one rowgroup.
            last.height = goalheight;
            last.adjustHeight();
        }
    }

    /**
     * Recursively renders the table decorations and child boxes.
     * @param graphics the graphics to render
     */
    void paint(Graphics graphics) {
	// Background and borders are drawn only when bit 1 of css.misc is set, yet row groups and
	// caption are painted either way.
	if((css.misc&1)!=0) { // visible
	    Rectangle clipBounds=graphics.getClipBounds();
            int capHeight=0;

            if(caption!=null) {
                capHeight=caption.height;
            }
            if(clipBounds!=null) {
                // paint background if not transparent
                paintBackground(graphics,clipBounds,css.border_left_width,css.border_top_width,width,height-capHeight-(css.border_top_width+css.border_bottom_width),0);
            }


            // paint borders; style 8 is not painted
            paintBorders(graphics,clipBounds,0,capHeight,width,height-capHeight
            ,css.border_top_width>0 && css.border_top_style!=8
            ,css.border_bottom_width>0 && css.border_bottom_style!=8
            ,css.border_left_width>0 && css.border_left_style!=8
            ,css.border_right_width>0 && css.border_right_style!=8);
        } // if visible


        for(TableRowGroupBox rowGroup=(TableRowGroupBox)rowGroups; rowGroup!=null;
        rowGroup=(TableRowGroupBox)rowGroup.next) {
            rowGroup.paint(graphics);
        }
        // The caption is painted last, through the layout's outline painter at its own offsets.
        if(caption!=null) {
            cssLayout.outlinePainter.drawBox(graphics,caption,caption.ox,caption.oy);
        }
    }

    CSSBox addChild(CSSBox box) {
	// Groups with display 50 stay at the end of the list: a later group of another display is
	// inserted before them, while groups of the same kind are appended.
	if(box instanceof TableRowGroupBox) {
            if(rowGroups==null) { // first child
                lastRowGroup=box;
                rowGroups=box;
                rowGroups.next=null;
            } else if(lastRowGroup.css.display==50 &&
              box.css.display!=50) {
                if(rowGroups!=lastRowGroup) {
                    // insert before the trailing groups of display 50
                    CSSBox ptr=rowGroups;
                    while(ptr.next!=null && ptr.next.css.display!=50) {
                        ptr=ptr.next;
                    }
                    box.next=ptr.next;
                    ptr.next=box;
                } else {
                    // insert before the only group
                    rowGroups=box;
                    box.next=lastRowGroup;
                }
            } else {
                // else append
                lastRowGroup.next=box;
                box.next=null;
                lastRowGroup=box;
            }
            // Adding a real row group closes the current anonymous group, so later stray content
            // goes into a new one.
            box.setParentBox(this);
            anonRowGroup=null;
        } else if(box instanceof TableColBox) {
	    // Column boxes are appended to the column list without setParentBox being called on them.
	    if(firstCol == null) {
		firstCol = lastCol = box;
		box.next = null;
	    } else {
	    	lastCol.next = box;
		box.next = null;
		lastCol = box;
	    }
        } else if(box instanceof BlockBox && box.css.display==55) { // caption
            caption=(BlockBox)box;
            box.setParentBox(this);
        } else {
            // Empty text boxes are dropped, so whitespace between rows does not create an
            // anonymous row group.
            if((box instanceof TextBox) && ((TextBox)box).isEmpty()){
                return this;
            }
            // anon row group
            TableRowGroupBox rowGroup=anonRowGroup;
            if(rowGroup==null) {
                // The anonymous group takes a copy of this table's attributes with display 48; the
                // recursive addChild links it in and clears anonRowGroup, which is then pointed at
                // the new group.
                CSSAttribs ncss=new CSSAttribs(cssLayout.getFontCache(),css);
                ncss.display=48;
                rowGroup=new TableRowGroupBox(null,ncss,cssLayout);


                addChild(rowGroup);
                anonRowGroup=rowGroup;
            }
            rowGroup.addChild(box);
	}
        return this;
    }

    /**
     * Maps a column index to its column box by subtracting each box's span; when the index falls
     * inside a box with child columns the search continues among them. Spans 2 and 3 with col 3:
     * the first leaves col 1, then the search descends into the second. Returns null past the last
     * span.
     */
    TableColBox getCellColBox(int col) {
      CSSBox box = firstCol;
      while(box != null) {
        TableColBox colBox = (TableColBox)box;

	if(colBox.span > col) {
            // descend into the column group's columns
            box = colBox.firstCol;
            if(box == null)
                return colBox;
            continue;
        }
	col -= colBox.span;
	box = box.next;
      }
      return null;
    }

    public String toString(){
        return "table"+super.toString();
    }

    // overridden: the bounds are the table's absolute position and its size
    void findBoundingBox(Rectangle r) {
        // Starts at (0,0) so findAbsolutePosition yields the table's absolute origin, combined
        // with its current size.
        Point p=new Point();
        p.y=0;
        p.x=0;
        findAbsolutePosition(p);
        r.x=p.x;
        r.y=p.y;
        r.width=width;
        r.height=height;
    }

    /**
     * Totals the counts of every row group, each given the same bigId and tp.
     */
    int getCount(int bigId, Point tp) {
        int tot=0;
        for(TableRowGroupBox rowGroup=(TableRowGroupBox)rowGroups; rowGroup!=null;
        rowGroup=(TableRowGroupBox)rowGroup.next) {
            tot+=rowGroup.getCount(bigId, tp);
        }
        return tot;
    }


    /**
     * Returns the first non-null match in row-group order, passing the same offs to each group
     * unchanged.
     */
    CSSBox findChildByIndex_r(int offs, int bigId, Point tp) {
        for(TableRowGroupBox rowGroup=(TableRowGroupBox)rowGroups; rowGroup!=null;
        rowGroup=(TableRowGroupBox)rowGroup.next) {
            CSSBox ret=rowGroup.findChildByIndex_r(offs, bigId, tp);
            if(ret!=null) {
                return ret;
            }
        }
        return null;
    }

}
