import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;

/**
 * For the tests: starts copie_fichier.main and answers its dialogs in turn with the arguments,
 * each typed into the dialog's text field before its OK button is pressed. At exit it prints the
 * text of the output windows. The answer <annuler> presses the second button, Cancel, instead. A
 * dialog left without an answer ends the run with status 2.
 */
public class Lanceur
{
	public static void main(String[] args)
	{
		ArrayDeque<String> reponses = new ArrayDeque<String>(Arrays.asList(args));
		Runtime.getRuntime().addShutdownHook(new Thread(() ->
		{
			for (Component c : composants(Frame.getFrames()))
			{
				if (c instanceof JTextArea)
				{
					System.out.println(((JTextArea) c).getText());
				}
			}
		}));
		new Timer(100, e ->
		{
			for (Window fen : Window.getWindows())
			{
				if (fen instanceof JDialog && fen.isShowing())
				{
					if (reponses.isEmpty())
					{
						System.exit(2);
					}
					String reponse = reponses.poll();
					List<Component> liste = composants(fen);
					liste.stream().filter(c -> c instanceof JTextField).forEach(c -> ((JTextField) c).setText(reponse));
					liste.stream().filter(c -> c instanceof JButton).skip(reponse.equals("<annuler>") ? 1 : 0).findFirst().ifPresent(c -> ((JButton) c).doClick());
				}
			}
		}).start();
		copie_fichier.main(args);
	}

	private static List<Component> composants(Component... racines)
	{
		List<Component> liste = new ArrayList<Component>();
		for (Component c : racines)
		{
			liste.add(c);
			if (c instanceof Container)
			{
				liste.addAll(composants(((Container) c).getComponents()));
			}
		}
		return liste;
	}
}
