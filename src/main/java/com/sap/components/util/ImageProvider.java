/*
 * Hands out small icon images by name from resources stored in this class's package. An icon is
 * either a whole GIF file or one fixed-width cell cut from a horizontal strip GIF, with one strip
 * per cell size. The public getImage(String, int) turns a long name or a four-character index code
 * into a cell position. The private getImage(int, int) then has loadImage(int) fetch the strip
 * once, blocking on the shared MediaTracker, and crops and caches that cell. All strips and caches
 * are static and shared by every instance, and the first constructor call allocates the caches.
 */
package com.sap.components.util;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.net.URL;

import javax.swing.JApplet;

public class ImageProvider extends JApplet
{
    public static final int SAPGIFBYURL = 0;

    /**
     * Selects whole GIF files listed in iconsInPackage rather than cells cut from a strip.
     */
    public static final int SAPGIFBYPKG = 1;

    /**
     * Each strip constant's first number is the cell width used for cropping, so cell i of this
     * strip starts at x = 16 * i.
     */
    public static final int SAPBTMP16x15 = 2;

    public static final int SAPBTMP22x22 = 3;

    public static final int SAPBTMP24x15 = 4;

    public static final int SAPBTMP32x15 = 5;

    /**
     * Tries the 16x15, 22x22, 24x15 and 32x15 strips in that order and returns the first hit.
     */
    public static final int SAPBTMP = 6;

    /**
     * Only getImageList handles this kind, returning iconIndex. No branch of getImage takes it, so
     * passing it there yields null.
     */
    public static final int SAPBTMPINDX = 7;

    /**
     * Whole strip images, null until loadImage(int) fetches them. If the resource cannot be found,
     * the field stays null and every later request tries again.
     */
    private static Image     sapbitmap16x15;

    private static Image     sapbitmap22x22;

    private static Image     sapbitmap24x15;

    private static Image     sapbitmap32x15;

    /**
     * Relative resource names, which getClass().getResource resolves against this class's package.
     */
    private final static String file16x15 = "r3-16x15.gif";

    private final static String file22x22 = "r3-22x22.gif";

    private final static String file24x15 = "r3-24x15.gif";

    private final static String file32x15 = "r3-32x15.gif";

    /**
     * Counts constructed instances. Only the zero test in the constructor reads it, so caches are
     * allocated once and then shared by every later instance.
     */
    private static int        num;

    /**
     * Cache for whole GIF files, with slot i belonging to iconsInPackage[i].
     */
    private static Image[]     pckimages;

    /**
     * Cache of cropped cells. Slot i holds the cell at position i of iconNames16x15, and the other
     * three arrays follow the same pattern for their strips.
     */
    private static Image[]     images16x15;

    private static Image[]     images22x22;

    private static Image[]     images24x15;

    private static Image[]     images32x15;

    /**
     * Sets up the shared image caches when the first instance is created.
     */
    public ImageProvider()
    {
        // The static name arrays are filled in during class initialisation, before any constructor
        // runs, so their lengths are ready here.
        if (num == 0)
        {
            // Leaving the strips null makes loadImage(int) fetch each one on the first request for
            // that size.
            sapbitmap16x15 = null;
            sapbitmap22x22 = null;
            sapbitmap24x15 = null;
            sapbitmap32x15 = null;

            // Each cache is sized to its name array, so any position found by the name lookup is a
            // valid slot.
            images16x15 = new Image[iconNames16x15.length];
            images22x22 = new Image[iconNames22x22.length];
            images24x15 = new Image[iconNames24x15.length];
            images32x15 = new Image[iconNames32x15.length];

            pckimages = new Image[iconsInPackage.length];
        }

        num++;
    }

    /**
     * Loads the icon strip of the size selected by flag (32x15, 24x15, 22x22
     * or 16x15), unless it is already loaded.
     */
    private void loadImage(int flag)
    {
        URL codebase;

        // An unknown flag matches no case and loads nothing.
        switch (flag)
        {
            case SAPBTMP16x15:
                // Returning early when a strip is already set keeps each strip fetched and waited
                // on at most once.
                if (sapbitmap16x15 != null)
                    return;
                // getResource returns null when the file is absent. The field then stays null, and
                // getImage(int, int) returns null for this size.
                codebase = getClass().getResource(file16x15);
                if (codebase != null)
                {
                    // Toolkit.getImage starts loading in the background, so the blocking
                    // loadImage(Image) call right after is what makes the strip's height known
                    // before cropping.
                    sapbitmap16x15 = Toolkit.getDefaultToolkit().getImage(codebase);
                    loadImage(sapbitmap16x15);
                }
                break;
            case SAPBTMP22x22:
                if (sapbitmap22x22 != null)
                    return;
                codebase = getClass().getResource(file22x22);
                if (codebase != null)
                {
                    sapbitmap22x22 = Toolkit.getDefaultToolkit().getImage(codebase);
                    loadImage(sapbitmap22x22);
                }
                break;
            case SAPBTMP24x15:
                if (sapbitmap24x15 != null)
                    return;
                codebase = getClass().getResource(file24x15);
                if (codebase != null)
                {
                    sapbitmap24x15 = Toolkit.getDefaultToolkit().getImage(codebase);
                    loadImage(sapbitmap24x15);
                }
                break;
            case SAPBTMP32x15:
                if (sapbitmap32x15 != null)
                    return;
                codebase = getClass().getResource(file32x15);
                if (codebase != null)
                {
                    sapbitmap32x15 = Toolkit.getDefaultToolkit().getImage(codebase);
                    loadImage(sapbitmap32x15);
                }
                break;
        }
    }

    /**
     * Returns cell i of the strip chosen by type, or null when i is past the strip's name array,
     * the strip could not be loaded, or the type is not a strip. A cell is cropped once and then
     * served from its cache.
     */
    private Image getImage(int i, int type)
    {
        ImageFilter imagefilter;
        switch (type)
        {
            case SAPBTMP16x15:
                // Only the upper bound is checked, because the callers' lookup loops start at 0
                // and never give a negative i.
                if (i >= iconNames16x15.length)
                    return null;
                if (images16x15[i] != null)
                {
                    return (images16x15[i]);
                }
                loadImage(type);
                // getHeight(null) returns -1 while the height is unknown, for example after a
                // failed or interrupted load, and no crop is attempted then.
                if (sapbitmap16x15 == null || sapbitmap16x15.getHeight(null) < 0)
                    return null;
                // The cell spans the full strip height. For i = 3 this crops x = 48, y = 0, width
                // 16.
                imagefilter = new CropImageFilter(i * 16, 0, 16, sapbitmap16x15.getHeight(null));
                // The cropped image is produced lazily from the strip's source. Caching it means
                // repeat requests return the same Image object.
                images16x15[i] = createImage(new FilteredImageSource(sapbitmap16x15.getSource(),
                    imagefilter));
                return (images16x15[i]);
            case SAPBTMP22x22:
                if (i >= iconNames22x22.length)
                    return null;
                if (images22x22[i] != null)
                {
                    return (images22x22[i]);
                }
                loadImage(type);
                if (sapbitmap22x22 == null || sapbitmap22x22.getHeight(null) < 0)
                    return null;
                // For i = 2, as for the "@M_ERRO@" name, this crops x = 44, width 22.
                imagefilter = new CropImageFilter(i * 22, 0, 22, sapbitmap22x22.getHeight(null));
                images22x22[i] = createImage(new FilteredImageSource(sapbitmap22x22.getSource(),
                    imagefilter));
                return (images22x22[i]);
            case SAPBTMP24x15:
                if (i >= iconNames24x15.length)
                    return null;
                if (images24x15[i] != null)
                {
                    return (images24x15[i]);
                }
                loadImage(type);
                if (sapbitmap24x15 == null || sapbitmap24x15.getHeight(null) < 0)
                    return null;
                // For i = 1, as for the "@B_MORE@" name, this crops x = 24, width 24.
                imagefilter = new CropImageFilter(i * 24, 0, 24, sapbitmap24x15.getHeight(null));
                images24x15[i] = createImage(new FilteredImageSource(sapbitmap24x15.getSource(),
                    imagefilter));
                return (images24x15[i]);
            case SAPBTMP32x15:
                if (i >= iconNames32x15.length)
                    return null;
                if (images32x15[i] != null)
                {
                    return (images32x15[i]);
                }
                loadImage(type);
                if (sapbitmap32x15 == null || sapbitmap32x15.getHeight(null) < 0)
                    return null;
                // For i = 2, as for the "@S_TL_R@" name, this crops x = 64, width 32.
                imagefilter = new CropImageFilter(i * 32, 0, 32, sapbitmap32x15.getHeight(null));
                images32x15[i] = createImage(new FilteredImageSource(sapbitmap32x15.getSource(),
                    imagefilter));
                return (images32x15[i]);
            // SAPGIFBYPKG, SAPBTMP and any other value are not strip types here.
            default:
                return null;
        }

    }

    /**
     * An empty anonymous Component that exists only to own the MediaTracker, which needs a
     * Component in its constructor.
     */
    protected static final Component component = new Component()
                                               {
                                               };

    /**
     * One tracker for all instances and callers. Every load uses ID 0, which is why
     * loadImage(Image) locks on it.
     */
    protected static final MediaTracker tracker = new MediaTracker(component);

    /**
     * Blocks the caller until the image has finished loading, failed or been aborted, so its size
     * is known afterwards.
     */
    protected static void loadImage(Image image)
    {
        // Holding the lock keeps exactly one image under ID 0 at a time, so waitForID(0) waits
        // only for the caller's own image.
        synchronized (tracker)
        {
            tracker.addImage(image, 0);
            try
            {
                // waitForID also returns on error or abort, so the caller must still check the
                // image, as getImage does with getHeight.
                tracker.waitForID(0);
            }
            catch (InterruptedException e)
            {
                System.out.println("INTERRUPTED while loading Image");
                // Restores the interrupt flag that catching the exception cleared, so code further
                // up can still see the interrupt.
                Thread.currentThread().interrupt();
            }
            tracker.statusID(0, false);
            // Removing the image keeps ID 0 empty for the next caller's wait.
            tracker.removeImage(image, 0);
        }
    }

    /**
     * Retrieves an icon.
     * 
     * @param iconName The name of the icon
     * @return The icon in the size (24x15, 16x15, ...)
     */
    public Image getImage(String iconName)
    {
        // Searches every strip size in turn, so a caller does not need to know which strip holds
        // the icon.
        return getImage(iconName, SAPBTMP);
    }

    /**
     * Retrieves an icon of the right kind and size.
     * 
     * @param iconName The name of the icon
     * @param type The type selecting the kind and size of the icon
     * @return The icon in the size (24x15, 16x15, ...)
     */
    public Image getImage(String iconName, int type)
    {
        // Each lookup loop sets i again before it is read, so this starting value is never used
        // for a result.
        int i = 1000;
        // "XX" marks unnamed slots in the 16x15 arrays, and rejecting it first stops the name loop
        // matching such a slot, for example position 8. A null name throws NullPointerException
        // here.
        if (iconName.equals("XX"))
            return null;
        switch (type)
        {
            case SAPGIFBYPKG:
                // A hit leaves i at the match through break. A miss leaves i equal to the array
                // length, which the next check turns into null.
                for (i = 0; i < iconsInPackage.length; i++)
                {
                    if (iconsInPackage[i].equals(iconName))
                        break;
                }
                if (i == iconsInPackage.length)
                    return null;
                if (pckimages[i] != null)
                    return (pckimages[i]);

                // The file is resolved in this class's package and is not waited on through the
                // tracker. The Image returned may still be loading, and a missing file gives null
                // and is retried on the next call.
                URL codebase = getClass().getResource(iconsInPackage[i]);
                if (codebase != null)
                    pckimages[i] = Toolkit.getDefaultToolkit().getImage(codebase);

                return (pckimages[i]);
            case SAPBTMP16x15:
                // A four-character name is taken as an index code such as "@0B@" and searched in
                // the code array. Any other length is searched in the long-name array. Both arrays
                // are parallel, so "@0B@" and "@B_TOTL@" both give position 11.
                if (iconName.length() == 4)
                {
                    for (i = 0; i < iconIndex16x15.length; i++)
                    {
                        if (iconIndex16x15[i].equals(iconName))
                            break;
                    }
                }
                else
                {
                    for (i = 0; i < iconNames16x15.length; i++)
                    {
                        if (iconNames16x15[i].equals(iconName))
                            break;
                    }
                }
                // The test uses the long-name array's length because the caches are sized to it.
                if (i >= iconNames16x15.length)
                    return null;
                else
                    return getImage(i, type);
            case SAPBTMP22x22:
                // "@1A@" has length 4 and is found at position 1 of iconIndex22x22, which is the
                // same cell as "@M_WARN@".
                if (iconName.length() == 4)
                {
                    for (i = 0; i < iconIndex22x22.length; i++)
                    {
                        if (iconIndex22x22[i].equals(iconName))
                            break;
                    }
                }
                else
                {
                    for (i = 0; i < iconNames22x22.length; i++)
                    {
                        if (iconNames22x22[i].equals(iconName))
                            break;
                    }
                }
                // Both 22x22 arrays hold five entries, so a miss in either loop leaves i at 5 and
                // gives null.
                if (i >= iconNames22x22.length)
                    return null;
                else
                    return getImage(i, type);
            case SAPBTMP24x15:
                if (iconName.length() == 4)
                {
                    for (i = 0; i < iconIndex24x15.length; i++)
                    {
                        if (iconIndex24x15[i].equals(iconName))
                            break;
                    }
                }
                else
                {
                    for (i = 0; i < iconNames24x15.length; i++)
                    {
                        if (iconNames24x15[i].equals(iconName))
                            break;
                    }
                }
                // Both 24x15 arrays hold two entries, so a miss leaves i at 2 and gives null.
                if (i >= iconNames24x15.length)
                    return null;
                else
                    return getImage(i, type);
            case SAPBTMP32x15:
                if (iconName.length() == 4)
                {

                    for (i = 0; i < iconIndex32x15.length; i++)
                    {
                        if (iconIndex32x15[i].equals(iconName))
                            break;
                    }
                }
                else
                {
                    for (i = 0; i < iconNames32x15.length; i++)
                    {
                        if (iconNames32x15[i].equals(iconName))
                            break;
                    }
                }
                // Both 32x15 arrays hold three entries, so a miss leaves i at 3 and gives null.
                if (i >= iconNames32x15.length)
                    return null;
                else
                    return getImage(i, type);
            // The order decides which cell wins when a name appears in more than one strip. A
            // strip that fails to load only makes its attempt return null, and the search moves to
            // the next size. For example, "@19@" misses the 16x15 codes and is found at position 0
            // of iconIndex22x22, so the cell is cropped at x = 0.
            case SAPBTMP:
                Image img = null;
                img = getImage(iconName, SAPBTMP16x15);
                if (img != null)
                    return img;
                img = getImage(iconName, SAPBTMP22x22);
                if (img != null)
                    return img;
                img = getImage(iconName, SAPBTMP24x15);
                if (img != null)
                    return img;
                img = getImage(iconName, SAPBTMP32x15);
                if (img != null)
                    return img;
        }
        // Reached for SAPGIFBYURL, SAPBTMPINDX and any other type, and also when SAPBTMP finds
        // nothing in any strip.
        return null;
    }

    /**
     * Returns the icon names that can be used to retrieve the icons.
     * 
     * @return A StringArray with icon names
     */
    public String[] getImageList()
    {
        // Returns the shared static array itself, so a caller writing into it changes what every
        // instance sees.
        return (iconNames);
    }

    /**
     * Returns the icon names or icon IDs that can be used to retrieve the
     * icons.
     * 
     * @param kind Identifier for kind and size of the icons in the result
     *            array (unknown kinds yield null)
     * @return All the names for the icons matching the parameter kind
     */
    public String[] getImageList(int kind)
    {
        // SAPBTMP and SAPBTMPINDX return the combined lists, whose entries SAPBTMP lookups accept
        // as long names or four-character codes.
        switch (kind)
        {
            case SAPGIFBYPKG:
                return (iconsInPackage);
            case SAPBTMP16x15:
                return (iconNames16x15);
            case SAPBTMP22x22:
                return (iconNames22x22);
            case SAPBTMP24x15:
                return (iconNames24x15);
            case SAPBTMP32x15:
                return (iconNames32x15);
            case SAPBTMP:
                return (iconNames);
            case SAPBTMPINDX:
                return (iconIndex);
            default:
                return null;
        }
    }

    /**
     * File names resolved in this class's package. Position i is the cache slot pckimages[i].
     */
    private static String[] iconsInPackage = {"F4Buttonface.gif", "downsorted.gif",
            "upsorted.gif", "pinin.gif", "pinout.gif", "sapworld.gif"};

    /**
     * Position i is cell i of r3-24x15.gif, cropped at x = 24 * i, and iconIndex24x15 holds the
     * code for the same position.
     */
    private static String[] iconNames24x15 = {"@BGMORE@", "@B_MORE@"};

    private static String[] iconIndex24x15 = {"@1E@", "@1F@"};

    /**
     * Position i is cell i of r3-22x22.gif, cropped at x = 22 * i, matching the code at the same
     * position of iconIndex22x22.
     */
    private static String[] iconNames22x22 = {"@M_INFO@", "@M_WARN@", "@M_ERRO@", "@M_QUES@",
            "@M_CRIT@"};

    private static String[] iconIndex22x22 = {"@19@", "@1A@", "@1B@", "@1C@", "@1D@"};

    /**
     * Position i is cell i of r3-32x15.gif, cropped at x = 32 * i, matching the code at the same
     * position of iconIndex32x15.
     */
    private static String[] iconNames32x15 = {"@S_TL_G@", "@S_TL_Y@", "@S_TL_R@"};

    private static String[] iconIndex32x15 = {"@08@", "@09@", "@0A@"};

    private static String[] iconNames16x15 = {"@B_DUMY@", "@S_OKAY@", "@S_NONO@", "@S_ERRO@",
            "@S_POSI@", "@S_NEGA@", "@S_LOCL@", "@S_LOOP@", "XX", "XX", "XX", "@B_TOTL@",
            "@B_TOTR@", "@B_COLL@", "@B_COLR@", "@B_PAGR@", "@B_PAGL@", "@B_PRVI@", "@B_NXTI@",
            "@B_ANNO@", "@B_NOCR@", "@B_NODP@", "@B_CALC@", "@B_GRAF@", "@B_TXCR@", "@B_TXDP@",
            "@B_TEXT@", "@B_VARI@", "@B_INFO@", "@B_ADDR@", "@B_OPTA@", "@B_OKAY@", "@B_CANC@",
            "@B_PRNT@", "@B_CREA@", "@B_CHNG@", "@B_DISP@", "@B_DELE@", "@B_TEST@", "@B_SRCH@",
            "@B_COPY@", "@B_EXEC@", "@B_DETL@", "@B_INSR@", "@B_DELR@", "XX", "XX", "XX", "XX",
            "XX", "XX", "XX", "@B_EQUA@", "@B_NEQU@", "@B_GREA@", "@B_LESS@", "@B_GREQ@",
            "@B_LEEQ@", "@B_IVIN@", "@B_IVEX@", "@B_PATT@", "@B_NPAT@", "@T_PHON@", "@T_TFAX@",
            "@T_MAIL@", "@T_TIME@", "@T_DATE@", "@T_ALAR@", "@T_PROS@", "@T_VIDE@", "@T_VOIC@",
            "@T_SOUN@", "@BGEQUA@", "@BGNEQU@", "@BGGREA@", "@BGLESS@", "@BGGREQ@", "@BGLEEQ@",
            "@BGIVIN@", "@BGIVEX@", "@BGPATT@", "@BGNPAT@", "@BREQUA@", "@BRNEQU@", "@BRGREA@",
            "@BRLESS@", "@BRGREQ@", "@BRLEEQ@", "@BRIVIN@", "@BRIVEX@", "@BRPATT@", "@BRNPAT@",
            "@F_OKAY@", "@F_SAVE@", "@F_BACK@", "@F_ENDT@", "@F_CANC@", "@F_PRNT@", "@F_OOBJ@",
            "@F_PRVO@", "@F_NXTO@", "@F_CUTO@", "@F_COPY@", "@F_PAST@", "@F_UNDO@", "@F_MARK@",
            "@F_FSTP@", "@F_PRVP@", "@F_NXTP@", "@F_LSTP@", "@F_MOCR@", "@F_MODE@", "@F_USER@",
            "@F_HELP@", "@B_TVAR@", "@B_REPL@", "@B_CHCK@", "@B_GENR@", "@B_BOOK@", "@B_CHIP@",
            "@B_ACTI@", "@B_ICON@", "@B_SRTU@", "@B_SRTD@", "@B_LAYT@", "@B_CONV@", "@B_DPCH@",
            "@B_STAT@", "@B_PRVN@", "@B_NXTN@", "@B_TREE@", "@B_INSN@", "@B_FDAT@", "@B_HEAD@",
            "@B_OVIW@", "@B_DAIL@", "@B_EXPA@", "@B_COLS@", "@S_BRKP@", "@B_FKEY@", "@B_LIST@",
            "@B_CLOS@", "@B_POSN@", "@B_SUMM@", "@B_MOVE@", "@B_RETR@", "@B_REFR@", "@B_SKIP@",
            "@F_SETT@", "@B_TOOL@", "@B_COMP@", "@B_SNDN@", "@B_UPLO@", "@B_DOWN@", "@B_TRNS@",
            "@B_MRKA@", "@B_MRKB@", "@B_MRKD@", "@B_SRCC@", "@B_RENM@", "@B_FILT@", "@B_NLEV@",
            "@B_PLEV@", "@F_INPV@", "@B_INTE@", "@B_PRSH@", "@B_VARB@", "@F_CUTL@", "@F_COPL@",
            "@F_PASL@", "@F_MRKL@", "@F_REDO@", "@B_BNPR@", "@B_BNPA@", "@B_BNSO@", "@B_BNSZ@",
            "@B_BNBO@", "@B_BNID@", "@B_BNET@", "@B_BNPV@", "@B_BNCD@", "@B_BNDM@", "@B_ALIG@",
            "@B_CUTN@", "@B_FIXC@", "@B_RELC@", "@B_NETG@", "@B_PLAN@", "@B_PERI@", "@B_ZOIN@",
            "@B_ZOUT@", "@S_LEDG@", "@S_LEDR@", "@S_LEDY@", "@F_EHLP@", "@B_SPCE@", "@B_BNWK@",
            "@B_AKTI@", "@B_BEDI@", "@B_BENT@", "@B_CONT@", "@B_EREI@", "@B_ERIN@", "@B_MBED@",
            "@B_PABS@", "@B_SERE@", "@B_STEU@", "@B_UNBE@", "@B_UNTI@", "@B_WERE@", "@B_WHIL@",
            "@B_SUMP@", "@B_EMPL@", "@B_TIMZ@", "@B_ROBJ@", "@S_QUAL@", "@S_ISOC@", "@B_CEXI@",
            "@B_AREA@", "@B_INTF@", "@B_EVNT@", "@B_REFE@", "@B_TASK@", "@B_TODO@", "@B_AEXP@",
            "@B_ACOM@", "@F_SAPM@", "@F_COMM@", "@F_USRM@", "@F_FAVO@", "@B_BWIS@", "@B_BWAP@",
            "@B_BWIA@", "@B_BWIU@", "@B_BWRU@", "@B_BWSG@", "@B_BWSR@", "@B_BWSE@", "@B_BWSF@",
            "@B_BWIC@", "@B_BWIO@", "@B_BWMO@", "@B_BWSD@", "@B_BWFO@", "@B_BWRS@", "@B_BWRP@",
            "@B_BWRV@", "@S_MDAC@", "@S_MDIN@", "@S_TXAC@", "@S_TXIN@", "@S_HIAC@", "@S_HIIN@",
            "@S_MOAC@", "@S_MOIN@", "@B_STIN@", "@B_STOV@", "@B_STOU@", "@B_STCO@", "@B_PARA@",
            "@B_PARI@", "@B_PARE@", "@B_PARC@", "@B_PARR@", "@B_CLAS@", "@B_INTC@", "@B_ATTR@",
            "@B_KLAT@", "@B_INAT@", "@B_METH@", "@B_KLME@", "@B_INME@", "@B_EVEN@", "@B_KONS@",
            "@B_UEDE@", "@B_CONN@", "@B_VERB@", "@B_INIK@", "@S_WSTR@", "@S_WSRA@", "@S_WSSH@",
            "@S_WSPL@", "@S_WSPO@", "@S_WSTF@", "@S_WSDO@", "@B_SELC@", "@B_STRC@", "@B_FENC@",
            "@B_BWRA@", "@S_CHAA@", "@S_CHAI@", "@S_KEYA@", "@S_KEYI@", "@B_BWIW@", "@B_BWWI@",
            "@B_ERTE@", "@S_GRCK@", "@B_ABOA@", "@B_ABOB@", "@B_ABPL@", "@B_ABSC@", "@B_ABMB@",
            "@B_ABMA@", "@B_ABCA@", "@B_ABCB@", "@B_BOMB@", "@B_DACT@", "@B_DMRK@", "@B_INVS@",
            "@B_INVZ@", "@B_FORT@", "@N_CRIT@", "@N_ERRO@", "@N_INFO@", "@N_QUES@", "@N_WARN@",
            "@B_URLS@", "@F_MOSH@", "@B_PEIN@", "@B_PAUS@", "@B_SUMI@", "@B_OKYE@", "@B_OKNO@",
            "@B_RKSI@", "@B_RKQI@", "@B_RKZZ@", "@B_RKKM@", "@B_RKMO@", "@B_RKAB@", "@B_RKMZ@",
            "@B_RKHI@", "@B_MMAK@", "@B_MOVR@", "@B_MSHO@", "@B_MBAC@", "@B_NOAC@", "@B_OFFE@",
            "@B_OFDE@", "@B_OFEV@", "@B_OFOO@", "@B_OFWC@", "@B_OFPD@", "@B_OFCB@", "@B_OFTE@",
            "@B_WSAB@"};

    /**
     * Combined list of long names across all four strips, returned only by getImageList. No lookup
     * in getImage reads it.
     */
    private static String[] iconNames = {"@B_DUMY@", "@S_OKAY@", "@S_NONO@", "@S_ERRO@",
            "@S_POSI@", "@S_NEGA@", "@S_LOCL@", "@S_LOOP@", "@S_TL_G@", "@S_TL_Y@", "@S_TL_R@",
            "@B_TOTL@", "@B_TOTR@", "@B_COLL@", "@B_COLR@", "@B_PAGR@", "@B_PAGL@", "@B_PRVI@",
            "@B_NXTI@", "@B_ANNO@", "@B_NOCR@", "@B_NODP@", "@B_CALC@", "@B_GRAF@", "@B_TXCR@",
            "@B_TXDP@", "@B_TEXT@", "@B_VARI@", "@B_INFO@", "@B_ADDR@", "@B_OPTA@", "@B_OKAY@",
            "@B_CANC@", "@B_PRNT@", "@B_CREA@", "@B_CHNG@", "@B_DISP@", "@B_DELE@", "@B_TEST@",
            "@B_SRCH@", "@B_COPY@", "@B_EXEC@", "@B_DETL@", "@B_INSR@", "@B_DELR@", "@M_INFO@",
            "@M_WARN@", "@M_ERRO@", "@M_QUES@", "@M_CRIT@", "@BGMORE@", "@B_MORE@", "@B_EQUA@",
            "@B_NEQU@", "@B_GREA@", "@B_LESS@", "@B_GREQ@", "@B_LEEQ@", "@B_IVIN@", "@B_IVEX@",
            "@B_PATT@", "@B_NPAT@", "@T_PHON@", "@T_TFAX@", "@T_MAIL@", "@T_TIME@", "@T_DATE@",
            "@T_ALAR@", "@T_PROS@", "@T_VIDE@", "@T_VOIC@", "@T_SOUN@", "@BGEQUA@", "@BGNEQU@",
            "@BGGREA@", "@BGLESS@", "@BGGREQ@", "@BGLEEQ@", "@BGIVIN@", "@BGIVEX@", "@BGPATT@",
            "@BGNPAT@", "@BREQUA@", "@BRNEQU@", "@BRGREA@", "@BRLESS@", "@BRGREQ@", "@BRLEEQ@",
            "@BRIVIN@", "@BRIVEX@", "@BRPATT@", "@BRNPAT@", "@F_OKAY@", "@F_SAVE@", "@F_BACK@",
            "@F_ENDT@", "@F_CANC@", "@F_PRNT@", "@F_OOBJ@", "@F_PRVO@", "@F_NXTO@", "@F_CUTO@",
            "@F_COPY@", "@F_PAST@", "@F_UNDO@", "@F_MARK@", "@F_FSTP@", "@F_PRVP@", "@F_NXTP@",
            "@F_LSTP@", "@F_MOCR@", "@F_MODE@", "@F_USER@", "@F_HELP@", "@B_TVAR@", "@B_REPL@",
            "@B_CHCK@", "@B_GENR@", "@B_BOOK@", "@B_CHIP@", "@B_ACTI@", "@B_ICON@", "@B_SRTU@",
            "@B_SRTD@", "@B_LAYT@", "@B_CONV@", "@B_DPCH@", "@B_STAT@", "@B_PRVN@", "@B_NXTN@",
            "@B_TREE@", "@B_INSN@", "@B_FDAT@", "@B_HEAD@", "@B_OVIW@", "@B_DAIL@", "@B_EXPA@",
            "@B_COLS@", "@S_BRKP@", "@B_FKEY@", "@B_LIST@", "@B_CLOS@", "@B_POSN@", "@B_SUMM@",
            "@B_MOVE@", "@B_RETR@", "@B_REFR@", "@B_SKIP@", "@F_SETT@", "@B_TOOL@", "@B_COMP@",
            "@B_SNDN@", "@B_UPLO@", "@B_DOWN@", "@B_TRNS@", "@B_MRKA@", "@B_MRKB@", "@B_MRKD@",
            "@B_SRCC@", "@B_RENM@", "@B_FILT@", "@B_NLEV@", "@B_PLEV@", "@F_INPV@", "@B_INTE@",
            "@B_PRSH@", "@B_VARB@", "@F_CUTL@", "@F_COPL@", "@F_PASL@", "@F_MRKL@", "@F_REDO@",
            "@B_BNPR@", "@B_BNPA@", "@B_BNSO@", "@B_BNSZ@", "@B_BNBO@", "@B_BNID@", "@B_BNET@",
            "@B_BNPV@", "@B_BNCD@", "@B_BNDM@", "@B_ALIG@", "@B_CUTN@", "@B_FIXC@", "@B_RELC@",
            "@B_NETG@", "@B_PLAN@", "@B_PERI@", "@B_ZOIN@", "@B_ZOUT@", "@S_LEDG@", "@S_LEDR@",
            "@S_LEDY@", "@F_EHLP@", "@B_SPCE@", "@B_BNWK@", "@B_AKTI@", "@B_BEDI@", "@B_BENT@",
            "@B_CONT@", "@B_EREI@", "@B_ERIN@", "@B_MBED@", "@B_PABS@", "@B_SERE@", "@B_STEU@",
            "@B_UNBE@", "@B_UNTI@", "@B_WERE@", "@B_WHIL@", "@B_SUMP@", "@B_EMPL@", "@B_TIMZ@",
            "@B_ROBJ@", "@S_QUAL@", "@S_ISOC@", "@B_CEXI@", "@B_AREA@", "@B_INTF@", "@B_EVNT@",
            "@B_REFE@", "@B_TASK@", "@B_TODO@", "@B_AEXP@", "@B_ACOM@", "@F_SAPM@", "@F_COMM@",
            "@F_USRM@", "@F_FAVO@", "@B_BWIS@", "@B_BWAP@", "@B_BWIA@", "@B_BWIU@", "@B_BWRU@",
            "@B_BWSG@", "@B_BWSR@", "@B_BWSE@", "@B_BWSF@", "@B_BWIC@", "@B_BWIO@", "@B_BWMO@",
            "@B_BWSD@", "@B_BWFO@", "@B_BWRS@", "@B_BWRP@", "@B_BWRV@", "@S_MDAC@", "@S_MDIN@",
            "@S_TXAC@", "@S_TXIN@", "@S_HIAC@", "@S_HIIN@", "@S_MOAC@", "@S_MOIN@", "@B_STIN@",
            "@B_STOV@", "@B_STOU@", "@B_STCO@", "@B_PARA@", "@B_PARI@", "@B_PARE@", "@B_PARC@",
            "@B_PARR@", "@B_CLAS@", "@B_INTC@", "@B_ATTR@", "@B_KLAT@", "@B_INAT@", "@B_METH@",
            "@B_KLME@", "@B_INME@", "@B_EVEN@", "@B_KONS@", "@B_UEDE@", "@B_CONN@", "@B_VERB@",
            "@B_INIK@", "@S_WSTR@", "@S_WSRA@", "@S_WSSH@", "@S_WSPL@", "@S_WSPO@", "@S_WSTF@",
            "@S_WSDO@", "@B_SELC@", "@B_STRC@", "@B_FENC@", "@B_BWRA@", "@S_CHAA@", "@S_CHAI@",
            "@S_KEYA@", "@S_KEYI@", "@B_BWIW@", "@B_BWWI@", "@B_ERTE@", "@S_GRCK@", "@B_ABOA@",
            "@B_ABOB@", "@B_ABPL@", "@B_ABSC@", "@B_ABMB@", "@B_ABMA@", "@B_ABCA@", "@B_ABCB@",
            "@B_BOMB@", "@B_DACT@", "@B_DMRK@", "@B_INVS@", "@B_INVZ@", "@B_FORT@", "@N_CRIT@",
            "@N_ERRO@", "@N_INFO@", "@N_QUES@", "@N_WARN@", "@B_URLS@", "@F_MOSH@", "@B_PEIN@",
            "@B_PAUS@", "@B_SUMI@", "@B_OKYE@", "@B_OKNO@", "@B_RKSI@", "@B_RKQI@", "@B_RKZZ@",
            "@B_RKKM@", "@B_RKMO@", "@B_RKAB@", "@B_RKMZ@", "@B_RKHI@", "@B_MMAK@", "@B_MOVR@",
            "@B_MSHO@", "@B_MBAC@", "@B_NOAC@", "@B_OFFE@", "@B_OFDE@", "@B_OFEV@", "@B_OFOO@",
            "@B_OFWC@", "@B_OFPD@", "@B_OFCB@", "@B_OFTE@", "@B_WSAB@"};

    private static String[] iconIndex16x15 = {"@00@", "@01@", "@02@", "@03@", "@04@", "@05@",
            "@06@", "@07@", "XX", "XX", "XX", "@0B@", "@0C@", "@0D@", "@0E@", "@0F@", "@0G@",
            "@0H@", "@0I@", "@0J@", "@0K@", "@0L@", "@0M@", "@0N@", "@0O@", "@0P@", "@0Q@",
            "@0R@", "@0S@", "@0T@", "@0U@", "@0V@", "@0W@", "@0X@", "@0Y@", "@0Z@", "@10@", "@11@",
            "@12@", "@13@", "@14@", "@15@", "@16@", "@17@", "@18@", "XX", "XX", "XX", "XX", "XX",
            "XX", "XX", "@1G@", "@1H@", "@1I@", "@1J@", "@1K@", "@1L@", "@1M@", "@1N@", "@1O@",
            "@1P@", "@1Q@", "@1R@", "@1S@", "@1T@", "@1U@", "@1V@", "@1W@", "@1X@", "@1Y@", "@1Z@",
            "@20@", "@21@", "@22@", "@23@", "@24@", "@25@", "@26@", "@27@", "@28@", "@29@", "@2A@",
            "@2B@", "@2C@", "@2D@", "@2E@", "@2F@", "@2G@", "@2H@", "@2I@", "@2J@", "@2K@", "@2L@",
            "@2M@", "@2N@", "@2O@", "@2P@", "@2Q@", "@2R@", "@2S@", "@2T@", "@2U@", "@2V@", "@2W@",
            "@2X@", "@2Y@", "@2Z@", "@30@", "@31@", "@32@", "@33@", "@34@", "@35@", "@36@", "@37@",
            "@38@", "@39@", "@3A@", "@3B@", "@3C@", "@3D@", "@3E@", "@3F@", "@3G@", "@3H@", "@3I@",
            "@3J@", "@3K@", "@3L@", "@3M@", "@3N@", "@3O@", "@3P@", "@3Q@", "@3R@", "@3S@", "@3T@",
            "@3U@", "@3V@", "@3W@", "@3X@", "@3Y@", "@3Z@", "@40@", "@41@", "@42@", "@43@", "@44@",
            "@45@", "@46@", "@47@", "@48@", "@49@", "@4A@", "@4B@", "@4C@", "@4D@", "@4E@", "@4F@",
            "@4G@", "@4H@", "@4I@", "@4J@", "@4K@", "@4L@", "@4M@", "@4N@", "@4O@", "@4P@", "@4Q@",
            "@4R@", "@4S@", "@4T@", "@4U@", "@4V@", "@4W@", "@4X@", "@4Y@", "@4Z@", "@50@", "@51@",
            "@52@", "@53@", "@54@", "@55@", "@56@", "@57@", "@58@", "@59@", "@5A@", "@5B@", "@5C@",
            "@5D@", "@5E@", "@5F@", "@5G@", "@5H@", "@5I@", "@5J@", "@5K@", "@5L@", "@5M@", "@5N@",
            "@5O@", "@5P@", "@5Q@", "@5R@", "@5S@", "@5T@", "@5U@", "@5V@", "@5W@", "@5X@", "@5Y@",
            "@5Z@", "@60@", "@61@", "@62@", "@63@", "@64@", "@65@", "@66@", "@67@", "@68@", "@69@",
            "@6A@", "@6B@", "@6C@", "@6D@", "@6E@", "@6F@", "@6G@", "@6H@", "@6I@", "@6J@", "@6K@",
            "@6L@", "@6M@", "@6N@", "@6O@", "@6P@", "@6Q@", "@6R@", "@6S@", "@6T@", "@6U@", "@6V@",
            "@6W@", "@6X@", "@6Y@", "@6Z@", "@70@", "@71@", "@72@", "@73@", "@74@", "@75@", "@76@",
            "@77@", "@78@", "@79@", "@7A@", "@7B@", "@7C@", "@7D@", "@7E@", "@7F@", "@7G@", "@7H@",
            "@7I@", "@7J@", "@7K@", "@7L@", "@7M@", "@7N@", "@7O@", "@7P@", "@7Q@", "@7R@", "@7S@",
            "@7T@", "@7U@", "@7V@", "@7W@", "@7X@", "@7Y@", "@7Z@", "@80@", "@81@", "@82@", "@83@",
            "@84@", "@85@", "@86@", "@87@", "@88@", "@89@", "@8A@", "@8B@", "@8C@", "@8D@", "@8E@",
            "@8F@", "@8G@", "@8H@", "@8I@", "@8J@", "@8K@", "@8L@", "@8M@", "@8N@", "@8O@", "@8P@",
            "@8Q@", "@8R@", "@8S@", "@8T@", "@8U@", "@8V@", "@8W@", "@8X@", "@8Y@", "@8Z@", "@90@",
            "@91@", "@92@", "@93@", "@94@", "@95@", "@96@", "@97@", "@98@", "@99@", "@9A@", "@9B@",
            "@9C@", "@9D@", "@9E@", "@9F@", "@9G@", "@9H@", "@9I@", "@9J@", "@9K@"};

    /**
     * Combined code list, returned only by getImageList(SAPBTMPINDX). getImage searches the
     * per-size code arrays instead.
     */
    private static String[] iconIndex = {"@00@", "@01@", "@02@", "@03@", "@04@", "@05@", "@06@",
            "@07@", "@08@", "@09@", "@0A@", "@0B@", "@0C@", "@0D@", "@0E@", "@0F@", "@0G@",
            "@0H@", "@0I@", "@0J@", "@0K@", "@0L@", "@0M@", "@0N@", "@0O@", "@0P@", "@0Q@",
            "@0R@", "@0S@", "@0T@", "@0U@", "@0V@", "@0W@", "@0X@", "@0Y@", "@0Z@", "@10@", "@11@",
            "@12@", "@13@", "@14@", "@15@", "@16@", "@17@", "@18@", "@19@", "@1A@", "@1B@", "@1C@",
            "@1D@", "@1E@", "@1F@", "@1G@", "@1H@", "@1I@", "@1J@", "@1K@", "@1L@", "@1M@", "@1N@",
            "@1O@", "@1P@", "@1Q@", "@1R@", "@1S@", "@1T@", "@1U@", "@1V@", "@1W@", "@1X@", "@1Y@",
            "@1Z@", "@20@", "@21@", "@22@", "@23@", "@24@", "@25@", "@26@", "@27@", "@28@", "@29@",
            "@2A@", "@2B@", "@2C@", "@2D@", "@2E@", "@2F@", "@2G@", "@2H@", "@2I@", "@2J@", "@2K@",
            "@2L@", "@2M@", "@2N@", "@2O@", "@2P@", "@2Q@", "@2R@", "@2S@", "@2T@", "@2U@", "@2V@",
            "@2W@", "@2X@", "@2Y@", "@2Z@", "@30@", "@31@", "@32@", "@33@", "@34@", "@35@", "@36@",
            "@37@", "@38@", "@39@", "@3A@", "@3B@", "@3C@", "@3D@", "@3E@", "@3F@", "@3G@", "@3H@",
            "@3I@", "@3J@", "@3K@", "@3L@", "@3M@", "@3N@", "@3O@", "@3P@", "@3Q@", "@3R@", "@3S@",
            "@3T@", "@3U@", "@3V@", "@3W@", "@3X@", "@3Y@", "@3Z@", "@40@", "@41@", "@42@", "@43@",
            "@44@", "@45@", "@46@", "@47@", "@48@", "@49@", "@4A@", "@4B@", "@4C@", "@4D@", "@4E@",
            "@4F@", "@4G@", "@4H@", "@4I@", "@4J@", "@4K@", "@4L@", "@4M@", "@4N@", "@4O@", "@4P@",
            "@4Q@", "@4R@", "@4S@", "@4T@", "@4U@", "@4V@", "@4W@", "@4X@", "@4Y@", "@4Z@", "@50@",
            "@51@", "@52@", "@53@", "@54@", "@55@", "@56@", "@57@", "@58@", "@59@", "@5A@", "@5B@",
            "@5C@", "@5D@", "@5E@", "@5F@", "@5G@", "@5H@", "@5I@", "@5J@", "@5K@", "@5L@", "@5M@",
            "@5N@", "@5O@", "@5P@", "@5Q@", "@5R@", "@5S@", "@5T@", "@5U@", "@5V@", "@5W@", "@5X@",
            "@5Y@", "@5Z@", "@60@", "@61@", "@62@", "@63@", "@64@", "@65@", "@66@", "@67@", "@68@",
            "@69@", "@6A@", "@6B@", "@6C@", "@6D@", "@6E@", "@6F@", "@6G@", "@6H@", "@6I@", "@6J@",
            "@6K@", "@6L@", "@6M@", "@6N@", "@6O@", "@6P@", "@6Q@", "@6R@", "@6S@", "@6T@", "@6U@",
            "@6V@", "@6W@", "@6X@", "@6Y@", "@6Z@", "@70@", "@71@", "@72@", "@73@", "@74@", "@75@",
            "@76@", "@77@", "@78@", "@79@", "@7A@", "@7B@", "@7C@", "@7D@", "@7E@", "@7F@", "@7G@",
            "@7H@", "@7I@", "@7J@", "@7K@", "@7L@", "@7M@", "@7N@", "@7O@", "@7P@", "@7Q@", "@7R@",
            "@7S@", "@7T@", "@7U@", "@7V@", "@7W@", "@7X@", "@7Y@", "@7Z@", "@80@", "@81@", "@82@",
            "@83@", "@84@", "@85@", "@86@", "@87@", "@88@", "@89@", "@8A@", "@8B@", "@8C@", "@8D@",
            "@8E@", "@8F@", "@8G@", "@8H@", "@8I@", "@8J@", "@8K@", "@8L@", "@8M@", "@8N@", "@8O@",
            "@8P@", "@8Q@", "@8R@", "@8S@", "@8T@", "@8U@", "@8V@", "@8W@", "@8X@", "@8Y@", "@8Z@",
            "@90@", "@91@", "@92@", "@93@", "@94@", "@95@", "@96@", "@97@", "@98@", "@99@", "@9A@",
            "@9B@", "@9C@", "@9D@", "@9E@", "@9F@", "@9G@", "@9H@", "@9I@", "@9J@", "@9K@"};

}
