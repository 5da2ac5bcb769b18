/*
 * Runs a MIDlet that browses text stored as numbered chapter files ("0.txt", "1.txt", …), where
 * part titles sit inside [ ] and article titles inside < >. The main list holds chapter names read
 * at start-up; picking one goes to a part list (list1) or an article list (list2), and picking an
 * article shows its text in the shared form. A numeric search box jumps straight to an article
 * number, and the same list1 is reused to offer other programs for download through
 * platformRequest. The Runnable side runs on worker threads and either sends an SMS that unlocks
 * all chapters or opens a download link. The fields state, part, more1 and working are shared
 * between the command handler, the wait-screen tasks and run(), and they choose where Back and the
 * thread go.
 */
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.netbeans.microedition.lcdui.SplashScreen;
import org.netbeans.microedition.lcdui.WaitScreen;
import org.netbeans.microedition.lcdui.laf.ColorSchema;
import org.netbeans.microedition.util.Executable;
import org.netbeans.microedition.util.SimpleCancellableTask;

public class sKodeks extends MIDlet implements CommandListener, Runnable {
    
    /**
     * Set by pauseApp so the next startApp resumes instead of rebuilding the screens.
     */
    private boolean midletPaused = false;
    /**
     * Reads the menu file and the chapter text files; every content screen gets its text through
     * it.
     */
    usedFunctions functions = new usedFunctions();
    /**
     * Chapter names, one per main-list entry; the position in this array is also the number of the
     * chapter file ("3" opens "3.txt").
     */
    String []menuItems;
    /**
     * Owns the persisted record store and the rsr value (1 opens every chapter), and supplies the
     * image for the about form.
     */
    mCanvas canvas;
    
    /**
     * 1 while the registration thread is sending, so a second OK press on form2 cannot start
     * another thread; run() resets it to 0.
     */
    int working=0;
    /**
     * True when the selected chapter is split into parts; it decides whether list2 is filled per
     * part and where Back and waitScreen1 lead.
     */
    boolean part=false;
    /**
     * True while list1 shows the "more programs" entries instead of parts, so Back from list1
     * knows it must call nomore().
     */
    boolean more1=false;
    Ticker ticker1;
    /**
     * Shared mode flag: for form Back, 0 returns to list2 and 1 returns to the main list and
     * resets to 0; in run(), 0 sends the SMS and anything else opens a download link.
     */
    int state=0;

    private List list;
    private Form form;
    private StringItem stringItem;
    private SplashScreen splashScreen;
    private Form form1;
    private ImageItem imageItem;
    private Form form2;
    private StringItem stringItem1;
    private Form form3;
    private StringItem stringItem2;
    private List list1;
    private List list2;
    private WaitScreen waitScreen;
    private TextBox textBox;
    private WaitScreen waitScreen2;
    private WaitScreen waitScreen1;
    private Command itemCommand;
    private Command itemCommand1;
    private Command exitCommand;
    private Command screenCommand;
    private Command screenCommand1;
    private Command itemCommand2;
    private Command backCommand;
    private Command backCommand1;
    private Command backCommand2;
    private Command itemCommand3;
    private Command okCommand;
    private Command backCommand3;
    private Command screenCommand2;
    private Command itemCommand4;
    private Command screenCommand3;
    private Command backCommand4;
    private Command screenCommand4;
    private Command itemCommand5;
    private Command cancelCommand;
    private Command okCommand1;
    private Font font1;
    private Image image1;
    private SimpleCancellableTask task;
    private SimpleCancellableTask task2;
    private SimpleCancellableTask task1;

    /**
     * Opens the record store in the constructor, before startApp, because getList and getImageItem
     * later read canvas.rsr and canvas.aboutImage().
     */
    public sKodeks() {
        if (canvas == null) {
            canvas = new mCanvas();
        } 
        canvas.StartReadStore();
    }
    
    /**
     * Initilizes the application.
     * It is called only once when the MIDlet is started. The method is called before the <code>startMIDlet</code> method.
     */
    private void initialize() {
        // The article form is built eagerly, unlike the other screens, because tasks and handlers
        // use form and stringItem directly without a getter.
        form = new Form("Граждански процесуален кодекс", new Item[] { getStringItem() });
        form.addCommand(getBackCommand());
        form.setCommandListener(this);
    }
    
    /**
     * Performs an action assigned to the Mobile Device - MIDlet Started point.
     */
    public void startMIDlet() {
      // The menu must be read before getList first runs, since getList appends menuItems and fails
      // if the array is null.
      functions.rfile="m.txt";
      menuItems=functions.read();
      // Drops the first character of the first menu entry; an empty first entry would make
      // substring throw.
      menuItems[0]=menuItems[0].substring(1,menuItems[0].length());
	 // The splash is shown first; its DISMISS_COMMAND leads to the main list.
	 switchDisplayable(null,getSplashScreen());
    }
    
    /**
     * Performs an action assigned to the Mobile Device - MIDlet Resumed point.
     */
    public void resumeMIDlet() {
    }
    
    /**
     * Switches a current displayable in a display. The <code>display</code> instance is taken from <code>getDisplay</code> method. This method is used by all actions in the design for switching displayable.
     * @param alert the Alert which is temporarily set to the display; if <code>null</code>, then <code>nextDisplayable</code> is set immediately
     * @param nextDisplayable the Displayable to be set
     */
    public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
        // With an alert, the display shows it first and moves to nextDisplayable when it is
        // dismissed or times out.
        Display display = getDisplay();
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            display.setCurrent(alert, nextDisplayable);
        }
    }
    
    /**
     * Called by a system to indicated that a command has been invoked on a particular displayable.
     * @param command the Command object representing the command that was invoked
     * @param displayable the Displayable where the command was invoked
     */
    public void commandAction(Command command, Displayable displayable) {
    // Small monospace font used to restyle the main list when returning from the about form.
    Font font=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN ,Font.SIZE_SMALL);     
    // Dispatch goes by screen first and then by command, because each screen has its own Back
    // command instance.
    if(displayable==form){
            if(command==backCommand){
                // Clears the form and re-adds the single string item with empty text, so the next
                // article starts from a blank view.
                form.deleteAll();form.append(getStringItem());stringItem.setText(null);
                // state 0 means the form was reached from an article list; state 1 means it was
                // reached from search, a locked-chapter notice or a whole chapter, so Back goes to
                // the main list.
                if(state==0){
                System.gc();switchDisplayable(null,getList2());
                
                }
                else{
                // Resets state so the next article opened from list2 returns to list2 again.
                System.gc();switchDisplayable(null,getList());setLFont(list);state=0;
                }
            }
    
    }else if(displayable==form1){
            if(command==backCommand1){
                // Restores the small font on every main-list entry; for an empty menuItems the
                // loop does nothing.
                switchDisplayable(null,getList());if(menuItems.length>0){for (int i = 0; i < menuItems.length;i++) {getList().setFont(i,font);}}
            }
    
    }else if(displayable==form2){
            // OK on the registration form starts run() with the SMS branch only when no send is in
            // progress, as recorded by working.
            if(command==backCommand2){
                switchDisplayable(null,getList());
            }
            else if(command==okCommand&&working==0){ working=1;new Thread(this).start();}
    
    }else if(displayable==form3){
            if(command==backCommand3){
                switchDisplayable(null,getList()); 
            }

    
    }
    
    else if(displayable==list){
            // The main list's select command is screenCommand1, so opening a chapter is handled
            // further down and not here.
            if(command==List.SELECT_COMMAND){
                listAction();
            }
            else if(command==itemCommand){
                switchDisplayable(null,getForm1());
            }
            else if(command==itemCommand1){
                exitMIDlet();
            }
             else if(command==itemCommand2){
                switchDisplayable(null,getForm2());
            }
            else if(command==itemCommand3){
                switchDisplayable(null,getForm3());
            }
            else if(command==itemCommand4){
                // more() repurposes list1 for the download entries right after it is shown.
                switchDisplayable(null,getList1());more();
            }
            else if(command==itemCommand5){
                // The search box is cleared each time it is opened, so an old number does not
                // carry over.
                switchDisplayable(null,getTextBox());textBox.setString("");
            }else if(command==screenCommand1){
            System.gc();
            // the unregistered version only opens the first 5 chapters
            if(canvas.rsr==1||list.getSelectedIndex()<5){
            // Chapters with parts go to list1 (part titles), the others straight to list2 (article
            // titles); each list is emptied first because it is reused for every chapter.
            part=ifPart();
            if(part){
            switchDisplayable(null,getList1());
            list1.deleteAll();
            fillParts();
            }else {
            switchDisplayable(null,getList2());
            list2.deleteAll();
            fillArticles();
            }
            }else{state=1;switchDisplayable(null,form);form.setTitle("Семеен кодекс");
            stringItem.setText("Нерегистрираната версия на програмата, Ви позволява да четете само първите 5 глави(59 члена). Регистриране на програмата: Опции/Регистрация/Регистрирай(Регистрирането става с изпращане SMS на стойност 1,20лв с ДДС). SMS-a се изпраща от самата програма");
            }

            }
    
    }
    else if(displayable==list1){
            // list1's own select command is screenCommand2 (open a part) or, in download mode,
            // screenCommand4, which is handled after this if-chain.
            if(command==List.SELECT_COMMAND){
                list1Action();
            }
            else if(command==backCommand){
            System.gc();
            // Entries are removed before leaving, so the next chapter or the download mode starts
            // with an empty list1.
            list1.deleteAll();
            // If list1 was in download mode, nomore() puts back the part-selection command and
            // clears the ticker and state.
            switchDisplayable(null,getList());if(more1)nomore();setLFont(list);
            }else if(command==screenCommand2){
                switchDisplayable(null,getWaitScreen1());
            }
    
    }
    else if(displayable==list2){
            // Selecting an article in list2 goes through screenCommand3 and waitScreen, whose task
            // loads the text into the form.
            if(command==List.SELECT_COMMAND){
                list2Action();
            }
            else if(command==backCommand4){
            System.gc();
            // With parts, Back returns to the part list; without them, list2 was opened straight
            // from the main list.
            if(part)
            switchDisplayable(null,getList1());
                else{
                switchDisplayable(null,getList());setLFont(list);
                }
            }else if(command==screenCommand3){
                switchDisplayable(null,getWaitScreen());
            }
    
    }
    else if(displayable==splashScreen){
            // The splash sends this command when it closes, which brings up the main menu.
            if(command==SplashScreen.DISMISS_COMMAND){
                 switchDisplayable(null,getList());
            }
    }
    else if(displayable==textBox){
            if(command==cancelCommand){
                switchDisplayable(null,getList());
            }
            else if(command==okCommand1&&textBox.getString().length()>0&&Integer.parseInt(textBox.getString())>=1&&Integer.parseInt(textBox.getString())<=176){
                switchDisplayable(null,getWaitScreen2());
            }      
    }
    else if(displayable==waitScreen){
            // Failure of the article task leaves the wait screen shown, since no screen is
            // switched here.
            if(command==WaitScreen.FAILURE_COMMAND){
            }
            else if(command==WaitScreen.SUCCESS_COMMAND){
                // waitScreen's task has already put the article text into stringItem, so the form
                // is ready to show.
                switchDisplayable(null,form);
            }
    }else if(displayable==waitScreen1){
            if(command==WaitScreen.FAILURE_COMMAND){	
            }
            else if(command==WaitScreen.SUCCESS_COMMAND){
                	// task1 filled list2 when the chapter has parts; otherwise it loaded an
                	// article into the form.
                	if(part)
                    switchDisplayable(null,list2);
                    else{
                         switchDisplayable(null,form);
                    }
            }
    
    }else if(displayable==waitScreen2){
            // For the search task, the task itself switches to the form, so neither outcome needs
            // a screen change here.
            if(command==WaitScreen.FAILURE_COMMAND){
            }
            else if(command==WaitScreen.SUCCESS_COMMAND){
 
            }
    
    }

    // A second if-chain, checked after the one above: in download mode list1's select command
    // starts run() with state 1 so it opens the chosen link.
    if(displayable==list1){
            if(command==screenCommand4){
            state=1;
            // The link is opened on a worker thread, away from the event thread that calls
            // commandAction.
            new  Thread(this).start(); 
            }
    
    }else if(displayable==list2){
    
    
    }
    }

    /**
     * Performs an action assigned to the selected list element in the list component.
     */
    public void listAction() {
        getList().getString(getList().getSelectedIndex());
    }

    /**
     * Returns an initiliazed instance of itemCommand component.
     * @return the initialized component instance
     */
    public Command getItemCommand() {
        if (itemCommand == null) {
            // Priority 2 puts "about" third in the options menu; the main-list commands use
            // priorities 0 to 5 for their order.
            itemCommand = new Command("За програмата", "За програмата", Command.ITEM, 2);
        }
        return itemCommand;
    }
    
    /**
     * Returns an initiliazed instance of itemCommand1 component.
     * @return the initialized component instance
     */
    public Command getItemCommand1() {
        if (itemCommand1 == null) {
            // Highest priority number of the main-list commands, so exit comes last in the menu.
            itemCommand1 = new Command("Изход", "Изход", Command.ITEM, 5);
        }
        return itemCommand1;
    }

    /**
     * Returns an initiliazed instance of stringItem component.
     * @return the initialized component instance
     */
    public StringItem getStringItem() {
        if (stringItem == null) {
            stringItem = new StringItem("", null);
            stringItem.setLayout(Item.LAYOUT_DEFAULT);
        }
        return stringItem;
    }

    /**
     * Returns an initiliazed instance of exitCommand component.
     * @return the initialized component instance
     */
    public Command getExitCommand() {
        if (exitCommand == null) {
            exitCommand = new Command("Exit", Command.EXIT, 0);
        }
        return exitCommand;
    }

    /**
     * Returns an initiliazed instance of screenCommand component.
     * @return the initialized component instance
     */
    public Command getScreenCommand() {
        if (screenCommand == null) {
            screenCommand = new Command("Избери", Command.SCREEN, 0);
        }
        return screenCommand;
    }

    /**
     * Returns an initiliazed instance of screenCommand1 component.
     * @return the initialized component instance
     */
    public Command getScreenCommand1() {
        if (screenCommand1 == null) {
            // Although of type EXIT, this command is installed as the main list's select command
            // and opens the highlighted chapter.
            screenCommand1 = new Command("Избери", Command.EXIT, 0);
        }
        return screenCommand1;
    }

    /**
     * Returns an initiliazed instance of backCommand component.
     * @return the initialized component instance
     */
    public Command getBackCommand() {
        if (backCommand == null) {
            // Shared by form and list1; commandAction tells the two apart by the displayable, not
            // by the command.
            backCommand = new Command("Назад", Command.BACK, 0);
        }
        return backCommand;
    }

    /**
     * Returns an initiliazed instance of itemCommand2 component.
     * @return the initialized component instance
     */
    public Command getItemCommand2() {
        if (itemCommand2 == null) {
            itemCommand2 = new Command("Регистрация", Command.ITEM, 1);
        }
        return itemCommand2;
    }
    
    /**
     * Returns an initiliazed instance of list component.
     * @return the initialized component instance
     */
    public List getList() {
        if (list == null) {
            // Built on the first call only; later calls return the same list with its entries
            // already filled.
            list = new List("Семеен кодекс", Choice.IMPLICIT);
            list.addCommand(getItemCommand5());
            list.addCommand(getItemCommand2());
            list.addCommand(getItemCommand());
            list.addCommand(getItemCommand4());
            list.addCommand(getItemCommand3());
            list.addCommand(getItemCommand1());
            // The select command is added to the menu as well, so a chapter can be opened from the
            // options menu too.
            list.addCommand(getScreenCommand1());
            list.setCommandListener(this);
            list.setFitPolicy(Choice.TEXT_WRAP_ON);
            list.setSelectCommand(getScreenCommand1());
            // An empty flags array matches an empty list; entries are appended only after this
            // call.
            list.setSelectedFlags(new boolean[] {});
            // Entries are trimmed menu strings, and each then gets the small monospace font
            // through setLFont.
            for(int i=0;i<menuItems.length;i++)list.append(menuItems[i].trim(),null);setLFont(list);
        }
        return list;
    }
    
    /**
     * Returns an initiliazed instance of splashScreen component.
     * @return the initialized component instance
     */
    public SplashScreen getSplashScreen() {
        if (splashScreen == null) {
            // The splash needs the Display instance to switch away when it closes.
            splashScreen = new SplashScreen(getDisplay());
            splashScreen.setTitle("Семеен кодекс");
            splashScreen.setCommandListener(this);
            splashScreen.setFullScreenMode(true);
            splashScreen.setImage(getImage1());
            splashScreen.setText("Семеен кодекс");
            splashScreen.setTextFont(getFont1());
            // The splash stays for 3000 ms before it closes by itself.
            splashScreen.setTimeout(3000);
        }
        return splashScreen;
    }
    
    /**
     * Returns an initiliazed instance of font1 component.
     * @return the initialized component instance
     */
    public Font getFont1() {
        if (font1 == null) {
            // Bold large system font, shared by the splash and all three wait screens.
            font1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
        return font1;
    }

    /**
     * Returns an initiliazed instance of form1 component.
     * @return the initialized component instance
     */
    public Form getForm1() {
        if (form1 == null) {
            // The about form holds one image item, whose picture comes from canvas.
            form1 = new Form("За програмата", new Item[] { getImageItem() });
            form1.addCommand(getBackCommand1());
            form1.setCommandListener(this);
        }
        return form1;
    }

    /**
     * Returns an initiliazed instance of image1 component.
     * @return the initialized component instance
     */
    public Image getImage1() {
        if (image1 == null) {
            try {
                // Loaded once from the application resources.
                image1 = Image.createImage("/splash.png");
            } catch (IOException e) {
                // On failure image1 stays null, the splash gets no image, and the next call tries
                // to load it again.
                e.printStackTrace();
            }
        }
        return image1;
    }

    /**
     * Returns an initiliazed instance of backCommand1 component.
     * @return the initialized component instance
     */
    public Command getBackCommand1() {
        if (backCommand1 == null) {
            backCommand1 = new Command("Назад", Command.BACK, 0);
        }
        return backCommand1;
    }

    /**
     * Returns an initiliazed instance of imageItem component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem() {
        if (imageItem == null) {
            imageItem = new ImageItem("", null, ImageItem.LAYOUT_CENTER | ImageItem.LAYOUT_VCENTER | ImageItem.LAYOUT_2, "<Missing Image>");
            // The image is drawn by canvas, which the constructor has already created.
            imageItem.setImage(canvas.aboutImage());
        }
        return imageItem;
    }

    /**
     * Returns an initiliazed instance of form2 component.
     * @return the initialized component instance
     */
    public Form getForm2() {
        if (form2 == null) {
            // Shows the registration text; its OK command starts the SMS thread in commandAction.
            form2 = new Form("Регистрация", new Item[] { getStringItem1() });
            form2.addCommand(getBackCommand2());
            form2.addCommand(getOkCommand());
            form2.setCommandListener(this);
        }
        return form2;
    }

    /**
     * Returns an initiliazed instance of backCommand2 component.
     * @return the initialized component instance
     */
    public Command getBackCommand2() {
        if (backCommand2 == null) {
            backCommand2 = new Command("Назад", Command.BACK, 0);
        }
        return backCommand2;
    }

    /**
     * Returns an initiliazed instance of okCommand component.
     * @return the initialized component instance
     */
    public Command getOkCommand() {
        if (okCommand == null) {
            // Of type OK, so the device shows it as the main action of the registration form.
            okCommand = new Command("Регистрирай", Command.OK, 0);
        }
        return okCommand;
    }

    /**
     * Returns an initiliazed instance of stringItem1 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem1() {
        if (stringItem1 == null) {
            // Static registration text; the chapters actually unlock when run() sets canvas.rsr to
            // 1.
            stringItem1 = new StringItem("", "Нерегистрираната версия на програмата, Ви позволява да четете само първите 5 глави. Регистрирането на програмата става с натискането на бутона 'Регистрирай'. След натискането му се изпраща SMS на стойност 1,20лв. Веднага след изпращането му, програмата вече е регистрирана, без серийни номера и други подобни.След регистрацията веднага се отключват \"заключените\" глави, но във \"За програмата\" ще пише \"нерегистрирана\", докато не рестартирате самата програма.");
        }
        return stringItem1;
    }

    /**
     * Returns an initiliazed instance of itemCommand3 component.
     * @return the initialized component instance
     */
    public Command getItemCommand3() {
        if (itemCommand3 == null) {
            // Priority 4 places help just before exit in the options menu.
            itemCommand3 = new Command("Помощ", Command.ITEM, 4);
        }
        return itemCommand3;
    }

    /**
     * Returns an initiliazed instance of form3 component.
     * @return the initialized component instance
     */
    public Form getForm3() {
        if (form3 == null) {
            form3 = new Form("Помощ", new Item[] { getStringItem2() });
            form3.addCommand(getBackCommand3());
            form3.setCommandListener(this);
        }
        return form3;
    }

    /**
     * Returns an initiliazed instance of backCommand3 component.
     * @return the initialized component instance
     */
    public Command getBackCommand3() {
        if (backCommand3 == null) {
            backCommand3 = new Command("Назад", Command.BACK, 0);
        }
        return backCommand3;
    }

    /**
     * Returns an initiliazed instance of stringItem2 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem2() {
        if (stringItem2 == null) {
            stringItem2 = new StringItem("", "Намери член: Позволява намирането директно на необходимия ви член от кодекса.\nЗа целта: от менюто изберете \"Намери член\", след което въведете число отговарящо на\nномера на търсения член.Членове като \"159а\", \"159б\" и т.н. се показват\nкато резултат заедно със резултата за \"159\"(в лучая \"159\" е само пример)\nИзход от програмата: \"Опции\" (в някои телефони\"Меню\") -> Изход\nНавигация: Навигацията се осъществява чрез бутони \"Нагоре\" и \"Надолу\" на джойстика\nРегистрация: \"Опции\"(\"Меню\") -> Регистрация. След като прочетете информацията относно регистрирането и желаете да продължите, натиснате бутон \"Регистрирай\" в долният край на дисплея. След което телефонът ще ви попита желаете ли да изпратите СМС. Потвърждавате. Получавате СМС че програмата е регистрирана, но даже и да не получите отговор, програмата ще бъде регистрирана.\nИзбиране на раздел: Става със бутона \"Избери\"");
        }
        return stringItem2;
    }

    /**
     * Returns an initiliazed instance of list1 component.
     * @return the initialized component instance
     */
    public List getList1() {
        if (list1 == null) {
            // The title "list1" is replaced by fillParts with the chapter name, or by more() in
            // download mode.
            list1 = new List("list1", Choice.IMPLICIT);
            list1.addCommand(getBackCommand());
            list1.addCommand(getScreenCommand2());
            list1.setCommandListener(this);
            list1.setFitPolicy(Choice.TEXT_WRAP_ON);
            // Selecting a part opens waitScreen1, whose task then fills list2 with that part's
            // articles.
            list1.setSelectCommand(getScreenCommand2());
        }
        return list1;
    }

    /**
     * Performs an action assigned to the selected list element in the list1 component.
     */
    public void list1Action() {
        getList1().getString(getList1().getSelectedIndex());
    }

    /**
     * Returns an initiliazed instance of screenCommand2 component.
     * @return the initialized component instance
     */
    public Command getScreenCommand2() {
        if (screenCommand2 == null) {
            // An EXIT-typed command used only as list1's select command for opening a part; more()
            // and nomore() swap it with screenCommand4.
            screenCommand2 = new Command("Избери", Command.EXIT, 0);
        }
        return screenCommand2;
    }

    /**
     * Returns an initiliazed instance of list2 component.
     * @return the initialized component instance
     */
    public List getList2() {
        if (list2 == null) {
            // The title is replaced by fillArticles with the chapter or part name.
            list2 = new List("list2", Choice.IMPLICIT);
            list2.addCommand(getBackCommand4());
            list2.addCommand(getScreenCommand3());
            list2.setCommandListener(this);
            list2.setFitPolicy(Choice.TEXT_WRAP_ON);
            // Selecting an article shows waitScreen, which loads the text through task.
            list2.setSelectCommand(getScreenCommand3());
        }
        return list2;
    }

    /**
     * Performs an action assigned to the selected list element in the list2 component.
     */
    public void list2Action() {
        getList2().getString(getList2().getSelectedIndex());
    }

    /**
     * Returns an initiliazed instance of backCommand4 component.
     * @return the initialized component instance
     */
    public Command getBackCommand4() {
        if (backCommand4 == null) {
            backCommand4 = new Command("Назад", Command.BACK, 0);
        }
        return backCommand4;
    }

    /**
     * Returns an initiliazed instance of screenCommand3 component.
     * @return the initialized component instance
     */
    public Command getScreenCommand3() {
        if (screenCommand3 == null) {
            screenCommand3 = new Command("Избери", Command.SCREEN, 0);
        }
        return screenCommand3;
    }

    /**
     * Returns an initiliazed instance of itemCommand4 component.
     * @return the initialized component instance
     */
    public Command getItemCommand4() {
        if (itemCommand4 == null) {
            // Opens list1 in download mode through more().
            itemCommand4 = new Command("Още програми", Command.ITEM, 3);
        }
        return itemCommand4;
    }

    /**
     * Returns an initiliazed instance of screenCommand4 component.
     * @return the initialized component instance
     */
    public Command getScreenCommand4() {
        if (screenCommand4 == null) {
            // Replaces screenCommand2 on list1 in download mode; the index of the highlighted
            // entry picks the link in run().
            screenCommand4 = new Command("Инсталирай", Command.EXIT, 0);
        }
        return screenCommand4;
    }

    /**
     * Returns an initiliazed instance of waitScreen component.
     * @return the initialized component instance
     */
    public WaitScreen getWaitScreen() {
        if (waitScreen == null) {
            // Loading screen for one article; its task runs showArticle and then commandAction
            // shows the form.
            waitScreen = new WaitScreen(getDisplay());
            waitScreen.setTitle("waitScreen");
            waitScreen.setCommandListener(this);
            waitScreen.setFullScreenMode(true);
            waitScreen.setText("Зареждане...");
            waitScreen.setTextFont(getFont1());
            // The wait screen runs this task and then sends SUCCESS_COMMAND or FAILURE_COMMAND to
            // commandAction.
            waitScreen.setTask(getTask());
            
            // Fixed colors for the loading screen: the BLUE value as background and the YELLOW
            // value as text, swapped for highlighted items.
            ColorSchema tColorSchema = new ColorSchema()
            {
                public Image getBackgroundImage()
                {
                    return null;
                }
                
                public boolean isBackgroundImageTiled()
                {
                    return false;
                }
                
                public int getBackgroundImageAnchorPoint()
                {
                    return 0;
                }
                
                public boolean isBackgroundTransparent()
                {
                    return false;
                }
                
                // RGB values used by getColor below.
                public int BLUE = 0x1318E7;
                public int YELLOW = 0xFBE426;
                
                public int getColor(int aColorSpecifier)
                {
                    // Each Display color specifier maps to one of the two fields; highlighted
                    // foreground and background are swapped against the normal pair.
                    switch (aColorSpecifier)
                    {
                        case Display.COLOR_BACKGROUND:
                            return BLUE;
                        case Display.COLOR_FOREGROUND:
                            return YELLOW;
                        case Display.COLOR_HIGHLIGHTED_BACKGROUND:
                            return YELLOW;
                        case Display.COLOR_HIGHLIGHTED_FOREGROUND:
                            return BLUE;
                        case Display.COLOR_BORDER:
                            return YELLOW;
                        case Display.COLOR_HIGHLIGHTED_BORDER:
                            return YELLOW;
                    }
                    // Any other specifier falls back to the foreground value.
                    return YELLOW;
                }
            };
            
            waitScreen.setColorSchema(tColorSchema);
        }
        return waitScreen;
    }

    /**
     * Returns an initiliazed instance of textBox component.
     * @return the initialized component instance
     */
    public TextBox getTextBox() {
        if (textBox == null) {
            // NUMERIC input limited to 100 characters; the 1 to 176 range is checked later in
            // commandAction.
            textBox = new TextBox("Търсене(от 1 до 176)", null, 100, TextField.NUMERIC);
            textBox.addCommand(getOkCommand1());
            textBox.addCommand(getCancelCommand());
            textBox.setCommandListener(this);
        }
        return textBox;
    }

    /**
     * Returns an initiliazed instance of okCommand1 component.
     * @return the initialized component instance
     */
    public Command getOkCommand1() {
        if (okCommand1 == null) {
            okCommand1 = new Command("Ok", Command.OK, 0);
        }
        return okCommand1;
    }

    /**
     * Returns an initiliazed instance of cancelCommand component.
     * @return the initialized component instance
     */
    public Command getCancelCommand() {
        if (cancelCommand == null) {
            cancelCommand = new Command("Cancel", Command.CANCEL, 0);
        }
        return cancelCommand;
    }

    /**
     * Returns an initiliazed instance of task component.
     * @return the initialized component instance
     */
    public SimpleCancellableTask getTask() {
        if (task == null) {
            task = new SimpleCancellableTask();
            task.setExecutable(new Executable() {
                public void execute() throws Exception {
                // The garbage collector is run before a whole chapter file is read into one
                // String.
                System.gc();
                showArticle();
                }
            });
        }
        return task;
    }

    /**
     * Returns an initiliazed instance of itemCommand5 component.
     * @return the initialized component instance
     */
    public Command getItemCommand5() {
        if (itemCommand5 == null) {
            itemCommand5 = new Command("Търси член", Command.ITEM, 0);
        }
        return itemCommand5;
    }

    /**
     * Returns an initiliazed instance of waitScreen1 component.
     * @return the initialized component instance
     */
    public WaitScreen getWaitScreen1() {
        if (waitScreen1 == null) {
            // Wait screen for picking a part or an article in list1; its task's job depends on
            // part.
            waitScreen1 = new WaitScreen(getDisplay());
            waitScreen1.setTitle("waitScreen1");
            waitScreen1.setCommandListener(this);
            waitScreen1.setFullScreenMode(true);
            waitScreen1.setText("Зареждане...");
            waitScreen1.setTextFont(getFont1());
            // task1 either fills list2 or loads an article, and commandAction picks the next
            // screen with the same part test.
            waitScreen1.setTask(getTask1());
            
            // Same BLUE/YELLOW color mapping as waitScreen.
            ColorSchema tColorSchema = new ColorSchema()
            {
                public Image getBackgroundImage()
                {
                    return null;
                }
                
                public boolean isBackgroundImageTiled()
                {
                    return false;
                }
                
                public int getBackgroundImageAnchorPoint()
                {
                    return 0;
                }
                
                public boolean isBackgroundTransparent()
                {
                    return false;
                }
                
                public int BLUE = 0x1318E7;
                public int YELLOW = 0xFBE426;
                
                public int getColor(int aColorSpecifier)
                {
                    switch (aColorSpecifier)
                    {
                        case Display.COLOR_BACKGROUND:
                            return BLUE;
                        case Display.COLOR_FOREGROUND:
                            return YELLOW;
                        case Display.COLOR_HIGHLIGHTED_BACKGROUND:
                            return YELLOW;
                        case Display.COLOR_HIGHLIGHTED_FOREGROUND:
                            return BLUE;
                        case Display.COLOR_BORDER:
                            return YELLOW;
                        case Display.COLOR_HIGHLIGHTED_BORDER:
                            return YELLOW;
                    }
                    return YELLOW;
                }
            };
            waitScreen1.setColorSchema(tColorSchema);
        }
        return waitScreen1;
    }

    /**
     * Returns an initiliazed instance of waitScreen2 component.
     * @return the initialized component instance
     */
    public WaitScreen getWaitScreen2() {
        if (waitScreen2 == null) {
            // Wait screen for the numeric article search.
            waitScreen2 = new WaitScreen(getDisplay());
            waitScreen2.setTitle("waitScreen2");
            waitScreen2.setCommandListener(this);
            waitScreen2.setFullScreenMode(true);
            waitScreen2.setText("Търсене...");
            waitScreen2.setTextFont(getFont1());
            // task2 switches to the result form itself instead of relying on commandAction.
            waitScreen2.setTask(getTask2());

            // Same BLUE/YELLOW color mapping as the other wait screens.
            ColorSchema tColorSchema = new ColorSchema()
            {
                public Image getBackgroundImage()
                {
                    return null;
                }
                
                public boolean isBackgroundImageTiled()
                {
                    return false;
                }
                
                public int getBackgroundImageAnchorPoint()
                {
                    return 0;
                }
                
                public boolean isBackgroundTransparent()
                {
                    return false;
                }
                
                public int BLUE = 0x1318E7;
                public int YELLOW = 0xFBE426;
                
                public int getColor(int aColorSpecifier)
                {
                    switch (aColorSpecifier)
                    {
                        case Display.COLOR_BACKGROUND:
                            return BLUE;
                        case Display.COLOR_FOREGROUND:
                            return YELLOW;
                        case Display.COLOR_HIGHLIGHTED_BACKGROUND:
                            return YELLOW;
                        case Display.COLOR_HIGHLIGHTED_FOREGROUND:
                            return BLUE;
                        case Display.COLOR_BORDER:
                            return YELLOW;
                        case Display.COLOR_HIGHLIGHTED_BORDER:
                            return YELLOW;
                    }
                    return YELLOW;
                }
            };
            waitScreen2.setColorSchema(tColorSchema);
        }
        return waitScreen2;
    }

    /**
     * Returns an initiliazed instance of task1 component.
     * @return the initialized component instance
     */
    public SimpleCancellableTask getTask1() {
        if (task1 == null) {
            task1 = new SimpleCancellableTask();
            task1.setExecutable(new Executable() {
                public void execute() throws Exception {
                System.gc();
                // With parts, the selected part's article titles are loaded into list2; otherwise
                // the selected article's text is loaded into the form.
                if(part)fillArticles();else
                showArticle();
                }
            });
        }
        return task1;
    }

    /**
     * Returns an initiliazed instance of task2 component.
     * @return the initialized component instance
     */
    public SimpleCancellableTask getTask2() {
        if (task2 == null) {
            task2 = new SimpleCancellableTask();
            task2.setExecutable(new Executable() {
                public void execute() throws Exception {
             // articles from 60 on are only readable in the registered version
             if((canvas.rsr!=1)&&Integer.parseInt(textBox.getString())>=60){
            // Shows the locked-article notice in the form; state=1 sends its Back to the main
            // list.
            state=1;switchDisplayable(null,form);
            stringItem.setText("Нерегистрираната версия на програмата, Ви позволява да четете само първите 5 глави(59 члена). Регистриране на програмата: Опции/Регистрация/Регистрирай(Регистрирането става с изпращане SMS на стойност 1,20лв с ДДС). SMS-a се изпраща от самата програма");
            }else{
                // state=1 before search, so Back from the result form returns to the main list and
                // not to list2.
                state=1;
	// search reads the number again from textBox and switches to the form with either the article
	// or a not-found message.
	search();
	System.gc();
	}
                }
            });
        }
        return task2;
    }
    
    /**
     * Returns a display instance.
     * @return the display instance.
     */
    public Display getDisplay() {
        // The Display is looked up on each call instead of being cached in a field.
        return Display.getDisplay(this);
    }
    
    /**
     * Exits MIDlet.
     */
    public void exitMIDlet() {
        System.gc();
        // Clears the current screen before the MIDlet is torn down.
        switchDisplayable(null, null);
        // destroyApp closes the record store and drops the canvas, functions and menu references.
        destroyApp(true);
        notifyDestroyed();
    }
    
    /**
     * Called when MIDlet is started.
     * Checks whether the MIDlet have been already started and initialize/starts or resumes the MIDlet.
     */
    public void startApp() {
        // Only the first start builds the screens; after a pause nothing is rebuilt.
        if (midletPaused) {
            resumeMIDlet();
        } else {
            // initialize must run before startMIDlet, because the flows started from the splash
            // use form and stringItem.
            initialize();
            startMIDlet();
        }
        // Cleared on every start, so only a pauseApp call in between makes the next start a
        // resume.
        midletPaused = false;
    }
    
    /**
     * Called when MIDlet is paused.
     */
    public void pauseApp() {
        // Marks the MIDlet as paused so startApp calls resumeMIDlet next time.
        midletPaused = true;
    }
    
    /**
     * Called to signal the MIDlet to terminate.
     * @param unconditional if true, then the MIDlet has to be unconditionally terminated and all resources has to be released.
     */
    public void destroyApp(boolean unconditional) {canvas.closeRecStore();functions=null;menuItems=null;canvas=null;System.gc();notifyDestroyed();
    }
    
    protected void sizeChanged(int width, int height) {
    }
    
    /**
     * Sends one text SMS and returns true only if the send finished with no exception; the thread
     * blocks while the device asks the user and sends.
     */
    public boolean sendSms(String numberTo, String message)
    {
        // Stays true unless one of the catch blocks below runs.
        boolean sended = true;
        try
        {
            String address = "sms://" + numberTo;
            MessageConnection conn = null;
            // Connector.open can throw a SecurityException when the user or the device refuses
            // messaging; the catch below turns that into false.
            conn = (MessageConnection) Connector.open(address);

            // A TEXT_MESSAGE built from the connection, so it is already addressed to numberTo.
            TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
            msg.setPayloadText(message);
            conn.send(msg);
            conn.close();
        }
        catch (SecurityException e)
        {
            // Permission refused: the result is failure.
            sended = false;
        }
        catch (Exception e)
        {
            // Any other failure (IO, bad address, unsupported messaging) also gives false.
            sended = false;
        }
        
        return sended;
    }
    
    /**
     * Runs on a new thread from commandAction, and the value of state at that moment picks the
     * branch.
     */
    public void run() {

// state 0: registration; the SMS is sent here because sending blocks and must not run on the event
// thread.
if(state==0){

    Display display = getDisplay();

    // The alert stays up with no timeout while the send is in progress, then the same alert is
    // updated with the result.
    Alert alert = new Alert("Инфо", "Моля изчакайте - изпращам SMS", null, AlertType.INFO);
    // FOREVER keeps the alert until the next setCurrent replaces it.
    alert.setTimeout(Alert.FOREVER);
    display.setCurrent(alert, form2);
        // The result of sendSms alone decides whether the chapters unlock.
        if(sendSms("1925","BGSKODEKS"))
        {
        // rsr=1 unlocks all chapters for the rest of this run, and writeRecord stores the value so
        // the constructor's StartReadStore can restore it at the next launch.
        canvas.rsr=1;canvas.writeRecord(Integer.toString(1),false,1);
        alert.setString("Регистрацията успешна");
        alert.setTimeout(5000);
        display.setCurrent(alert, form2);
        // Allows another attempt from form2 once this one has ended.
        working=0;
        }
        else{
            // On failure the alert type changes to ERROR and rsr is left unchanged.
            alert.setString("Регистрацията неуспешна");alert.setType(AlertType.ERROR);
            alert.setTimeout(5000);
            display.setCurrent(alert, form2);
            working=0;
        }
    
    }else{
    // The index order must match the six entries appended in more(): index 0 is the first entry,
    // up to index 5 the last.
    switch(list1.getSelectedIndex()){
            case 0:{
            // platformRequest hands the link to the device; an IOException is ignored and nothing
            // is shown to the user.
            try {platformRequest("http://m.apps.example/anR06.jad");}catch(IOException e){}
                break;
            }
            case 1:{
            try {platformRequest("http://m.apps.example/NKodeks2.jad");}catch(IOException e){}
                break;
            }
			case 2:{
            try {platformRequest("http://m.apps.example/npKodeks.jad");}catch(IOException e){}
                break;
            }
            case 3:{
            try {platformRequest("http://m.apps.example/gpKodeks.jad");}catch(IOException e){}
                break;
            }
            case 4:{
            try {platformRequest("http://m.apps.example/bgKonst.jad");}catch(IOException e){}
                break;
            }
            case 5:{
            try {platformRequest("http://m.apps.example/apKodeks.jad");}catch(IOException e){}
                break;
            }
           }
           }
           
           
           }
           
   // Fills list1 with the part titles, which are enclosed in [ ] in the chapter file.
   public void fillParts(){String a="";
           // The chapter file is named after the main-list index (index 3 reads "3.txt"); if
           // reading fails, a stays empty and the list gets no entries.
           int c=0,b2=0,e2=0;try{a=functions.readTextFile(Integer.toString(list.getSelectedIndex())+".txt",0);}catch(Exception e){}
           // list1 is titled with the chapter name from the main list.
           list1.setTitle(list.getString(list.getSelectedIndex()));
           // One pass over the text records the position of the latest '[' and ']'; a pair is
           // taken as soon as both are set.
           for(c=0; c<a.length(); c++){

           // 0 doubles as "not seen yet", so the scan relies on no '[' being at index 0 of the
           // file.
           if(a.charAt(c)=='['){b2=c;}
           if(a.charAt(c)==']'){e2=c;}

           if(b2!=0&&e2!=0){
           // For "[Part one]" at positions 10 to 19, the entry is the text between them, "Part
           // one"; both markers are then reset for the next pair.
           list1.append(a.substring(b2+1,e2),null);b2=0;e2=0;
           }

           }

           }

           // Fills list2 with the article titles, which are enclosed in < >; with parts, only those of the selected part.
           public void fillArticles(){String a="";
           // Reads the same chapter file as fillParts, named by the main-list index; on a read
           // failure the list stays empty.
           int b1=0,e1=0,c=0,e2=0;try{a=functions.readTextFile(Integer.toString(list.getSelectedIndex())+".txt",0);}catch(Exception e){}
           // With parts, only the titles between the selected part's '[' and the next one are
           // collected.
           if(part){
           // list2 is cleared here because task1 can fill it again for another part without going
           // through commandAction.
           getList2().deleteAll();
           list2.setTitle(list1.getString(list1.getSelectedIndex()));
           for(c=0; c<a.length(); c++){

           // b1 counts the '[' markers seen so far, so b1 equal to the selected index plus 1 means
           // the scan is inside the selected part.
           if(a.charAt(c)=='['){b1++;}
           // For part index 1 (the second part), '<' and '>' are recorded only after the second
           // '[' and before the third.
           if((list1.getSelectedIndex()+1)==b1){
           if(a.charAt(c)=='<'){e1=c;}
           if(a.charAt(c)=='>'){e2=c;}
           }
           // A complete <title> pair inside the selected part becomes one list2 entry, and both
           // markers reset.
           if(e1!=0&&e2!=0&&list1.getSelectedIndex()+1==b1){
           list2.append(a.substring(e1+1,e2),null);e1=0;e2=0;
           }if((list1.getSelectedIndex()+1)<b1)break;

           }
           }else{
           // Without parts, every <title> in the whole chapter is listed, in file order.
           list2.setTitle(list.getString(list.getSelectedIndex()));
           for(c=0; c<a.length(); c++){

           if(a.charAt(c)=='<'){e1=c;}
           if(a.charAt(c)=='>'){e2=c;}

           // The list2 index of each title equals its order among the < > pairs, which showArticle
           // counts to find the text.
           if(e1!=0&&e2!=0){
           list2.append(a.substring(e1+1,e2),null);e1=0;e2=0;
           }

           }
           }

           }

           // Shows the text of the article selected in list2.
           public void showArticle(){
           String a="";
           int c=0,b1=0,e1=0,b2=0;
           // Re-reads the chapter file; on failure a stays empty and the substring on the next
           // lines throws, so the task ends without setting text.
           try{						a=functions.readTextFile(Integer.toString(list.getSelectedIndex())+".txt",0);}catch(Exception e){}
           // The form title is the selected article title from list2.
           form.setTitle(list2.getString(list2.getSelectedIndex()));
	// The first character is dropped before scanning; positions are then counted in the shortened
	// string.
	a=a.substring(1,a.length());

           // The scan counts title pairs the same way fillArticles listed them, so counter c
           // reaches list2's selected index at the matching title.
           for(int i=0; i<a.length(); i++){

           // b2 counts '[' markers to know which part the scan is in, as b1 does in fillArticles.
           if(a.charAt(i)=='['){b2++;}

           // With parts, only the pairs inside the selected part are counted, so c restarts at 0
           // for that part's first title.
           if(part){
                 if(list1.getSelectedIndex()+1==b2){
                if(a.charAt(i)=='<'){b1=i;}
                   if(a.charAt(i)=='>'){e1=i;}
                 }
                 // A complete pair inside the selected part is either the wanted article or is
                 // counted and skipped.
                 if(b1!=0&&e1!=0&&list1.getSelectedIndex()+1==b2){
                    // The article body runs from just after '>' to the next '<' or '[', so the
                    // last article of a part does not run into the next part's title.
                    if(c==list2.getSelectedIndex()){a=a.substring(e1+1,getNextString1(a,e1));
                    stringItem.setText(a.trim());
                    return;
                    }else{
                    c++;b1=0;e1=0;
                    }
                }
           }else{
                 // Without parts, every < > pair in the chapter counts toward c.
                 if(a.charAt(i)=='<'){b1=i;}if(a.charAt(i)=='>'){e1=i;}
                 // With list2 index 2, the first two pairs only increment c, and the third gives
                 // the text.
                 if(b1!=0&&e1!=0){
                    // Here the body ends at the next '<' only, or at the end of the text for the
                    // last article.
                    if(c==list2.getSelectedIndex()){a=a.substring(e1+1,getNextString2(a,e1));
                    stringItem.setText(a.trim());
                    return;
                    }else{
                    c++;b1=0;e1=0;
                    }
            }
           }

           }

           }

           /**
            * Returns the position of the first '<' or '[' from b on, or a.length() when there is
            * none; the position is used as the end of a substring.
            */
           public int getNextString1(String a,int b){
    int c=0;
           for(int i=b; i<a.length(); i++){
                // c is set to the length on every miss, so a scan with no marker ends with the
                // string's length.
                if(a.charAt(i)=='<'||a.charAt(i)=='['){c=i;break;}else{c=a.length();}
           }
        return c;
        }
        
        /**
         * Same as getNextString1, but only '<' ends the article, for chapters without parts.
         */
        public int getNextString2(String a,int b){
    int c=0;
           for(int i=b; i<a.length(); i++){
                if(a.charAt(i)=='<'){c=i;break;}else{c=a.length();}
           }
        return c;
        }
                    
                    /**
                     * Only main-list positions 3 and 7 are treated as chapters with parts; every
                     * other chapter goes straight to its article list.
                     */
                    public boolean ifPart(){
    boolean c=false;
           // Reads the selection of the main list, so it must be called while that selection is
           // still the chapter being opened.
           if(getList().getSelectedIndex()==3||getList().getSelectedIndex()==7){c=true;}
           return c;
           }
           
           /**
            * Turns list1 into the download list: it swaps the select command, sets the title and
            * ticker, and appends the six fixed entries.
            */
           public void more(){
           // Part selection is removed so picking an entry runs the install command instead of
           // opening a part.
           list1.removeCommand(getScreenCommand2());
           list1.addCommand(getScreenCommand4());
           list1.setCommandListener(this);
           list1.setSelectCommand(getScreenCommand4());
           list1.setTitle("Още програми");
           
           // The ticker tells the user that installing needs an internet connection; nomore()
           // removes it.
           ticker1=new Ticker("Необходима е интернет връзка за инсталирането на програмите");list1.setTicker(ticker1);
           // Entry order must match the case numbers in run(), where each index opens one download
           // link.
           list1.append("Анекдот  - freeware",null);
           list1.append("Наказателен кодекс",null);
           list1.append("Наказателно - процесуален кодекс",null);
           list1.append("Граждански процесуален кодекс",null);
           list1.append("Конституция на РБ - freeware",null);
           list1.append("Административнопроцесуален кодекс",null);
           // Tells Back from list1 that nomore() must undo these changes.
           more1=true;
           }
           
           /**
            * Reverses more(); list1's entries are cleared by the caller first, and state is reset
            * so the next run() from form2 sends the SMS again.
            */
           public void nomore(){
           list1.removeCommand(getScreenCommand4());
           list1.addCommand(getScreenCommand2());
           list1.setCommandListener(this);
           list1.setSelectCommand(getScreenCommand2());
           // Removing the ticker and resetting state and more1 return list1 to its part-list role.
           list1.setTicker(null);state=0;more1=false;
           }

           /**
            * Finds the text of article number N across chapter files by matching "Чл. N" and cuts
            * it at the next '*'.
            */
           public void search(){
	String a="";
	int c=0,b=0,m=0;int j=0;
	// skip the chapter files that lie before the wanted article number
	if(Integer.parseInt(textBox.getString())>43)j=4;
	// The thresholds pick the first file to scan: for N=80, 80 > 76 sets j=7, while 121 and 152
	// are not exceeded, so scanning starts at "7.txt".
	if(Integer.parseInt(textBox.getString())>76)j=7;
	if(Integer.parseInt(textBox.getString())>121)j=8;
	if(Integer.parseInt(textBox.getString())>152)j=10;
	// Files j up to list.size()-7 are scanned in order, and the loop stops at the first file that
	// holds a match.
	for(int i = j; i < list.size()-6; i++){
	System.gc();
	// a and b are reset for each file, so a read failure leaves an empty string and moves on to
	// the next file.
	a="";b=0;
	// Files are named by index, like the chapter files used by the lists.
	try{a=functions.readTextFile(Integer.toString(i)+".txt",0);}catch(Exception e){}
	// The bound keeps k+4+len(N) within the text, so the substring below never runs past the end.
	for(int k = 0; k < a.length()-3-textBox.getString().length(); k++){
	// Only the prefix "Чл. N" is compared, so the text after the number is not checked; for N=159
	// a heading like "Чл. 159а" also matches.
	if(a.substring(k,k+"Чл. ".length()+textBox.getString().length()).equals("Чл. "+textBox.getString())){
	// From the first match on, the rest of the file becomes the candidate text.
	a=a.substring(k).trim();b=1;break;
	}
	}	
	// b==1 marks a match, so no later file is read.
	if(b==1)break;
	}
	
	// The article ends at the first '*' after position 0; without one, the whole rest of the file
	// is shown.
	if(b==1){for(int s=1; s < a.length(); s++){
	// Comparing one-character substrings checks for the single '*' character.
	if(a.substring(s,s+1).equals("*")){a=a.substring(0,s).trim();break;}
	}

	// The result goes to the shared form, and the title shows the searched number.
	switchDisplayable(null,form);stringItem.setText(a);
	form.setTitle("Чл. "+textBox.getString());
	}
	else{switchDisplayable(null,form);stringItem.setText("Търсенето не даде резултат");form.setTitle("Чл. "+textBox.getString());}
	
	
}
/**
 * Sets the small monospace font on every entry of the given list, one by one; an empty list is
 * left unchanged.
 */
public void setLFont(List current){Font font=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN ,Font.SIZE_SMALL);for (int i = 0; i < current.size();i++) {current.setFont(i,font);}}
}
