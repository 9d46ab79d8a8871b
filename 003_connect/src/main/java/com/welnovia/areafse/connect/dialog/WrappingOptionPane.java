package com.welnovia.areafse.connect.dialog;

import javax.swing.Icon;
import javax.swing.JOptionPane;

public final class WrappingOptionPane extends JOptionPane
{
    private static final long serialVersionUID = 1L;
    /**
     * This limit is shared by all instances. Message lines longer than 100 characters are wrapped
     * by the option pane.
     */
    private static int maxCharactersPerLine = 100;

    /**
     *  Constructs a JOptionPane to display a
     *  message with a question icon and the OK, Cancel
     *  option set.
     */
    public WrappingOptionPane()
    {
        super();
    }

    /**
     *  Constructs a JOptionPane to display a plain
     *  message with the YES_NO option type, icon, and options.
     *  messageType and optionType are ignored.
     *
     *  @param message the Object to display
     *  @param messageType ignored
     *  @param optionType ignored
     *  @param icon the Icon image to display
     *  @param options the choices the user can select
     *  @param initialValue the initially selected choice
     */
    public WrappingOptionPane(Object message, int messageType,
                               int optionType, Icon icon,
                               Object options[], Object initialValue)
    {
        // The messageType and optionType arguments are ignored. The pane is always plain with
        // YES/NO options.
        super(message,
            JOptionPane.PLAIN_MESSAGE,
            JOptionPane.YES_NO_OPTION,
            icon,
            options,
            initialValue);
    }

    /**
     *  Constructs a JOptionPane to display a
     *  message with a specified message type,
     *  option type, icon, and options.
     *
     *  @param message the Object to display
     *  @param messageType the type of message to be displayed
     *  @param optionType the options to display
     *  @param icon the Icon image to display
     *  @param options the choices the user can select
     */
    private WrappingOptionPane(Object message, int messageType,
                               int optionType, Icon icon,
                               Object options[])
    {
        super(message, messageType, optionType, icon, options);
    }

    /**
     *  Constructs a JOptionPane to display a plain
     *  message with the default option type and an icon.
     *  messageType and optionType are ignored.
     *
     *  @param message the Object to display
     *  @param messageType ignored
     *  @param optionType ignored
     *  @param icon the Icon image to display
     */
    public WrappingOptionPane(Object message, int messageType,
                               int optionType, Icon icon)
    {
        // The messageType and optionType arguments are ignored. The pane is always plain with
        // default options.
        super(message,
            JOptionPane.PLAIN_MESSAGE,
            JOptionPane.DEFAULT_OPTION,
            icon);
    }

    /**
     *  Constructs a JOptionPane to display a
     *  message with a specified message type and option.
     *
     *  @param message the Object to display
     *  @param messageType the type of message to be displayed
     *  @param optionType the options to display
     */
    private WrappingOptionPane(Object message, int messageType,
                               int optionType)
    {
        super(message, messageType, optionType);
    }

    /**
     *  Constructs a JOptionPane to display a
     *  message with a specified message type and the
     *  default options.
     *
     *  @param message the Object to display
     *  @param messageType the type of message to be displayed
     */
    private WrappingOptionPane(Object message, int messageType)
    {
        super(message, messageType);
    }

    /**
     *  Constructs a JOptionPane to display a message.
     *
     *  @param message the Object to display
     */
    private WrappingOptionPane(Object message)
    {
        super(message);
    }

    /**
     *  Obtient le nombre de pcaractères max par ligne
     *
     *  @return maximum characters per line
     */
    @Override
    public final int getMaxCharactersPerLineCount()
    {
        return maxCharactersPerLine;
    }
}
