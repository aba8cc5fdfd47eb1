/*
 * A Swing dictionary manager driven by input dialogs. A dictionary is a text file holding one
 * uppercase word per line in sorted order, and each word's definition is a separate file named
 * WORD.txt in the same folder. principal dispatches to creerdico to create a dictionary, to
 * modifier to add, edit or delete words, and to lireentree to look words up. Adding a word reads
 * the whole dictionary into an array, sorts it with a recursive insertion sort (trie, enlever,
 * ajouter) and rewrites the file. I/O errors are printed and otherwise ignored, and results appear
 * in read-only text areas shown by afficher.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class copie_fichier {
	
	//TRIE INSERTION 
	public static String[] enlever(String[] t)
	{
		// Returns t without its first element, e.g. {"B","A","C"} gives {"A","C"}; t must hold at
		// least one element, since an empty array makes the size -1 and throws
		// NegativeArraySizeException.
		String [] tab = new String[t.length-1];
		for(int i=1;i<t.length;i++)
		{
			tab[i-1]=t[i];
		}
		return tab;
	}
	
	public static String[] ajouter(String x,String[] t)
	{
		// Inserts x into an already sorted t using case-sensitive String.compareTo order. It
		// copies elements until the first one greater than x, places x there and shifts the rest
		// right, e.g. x="C", t={"A","B","D"} gives {"A","B","C","D"}. The comparison is strict, so
		// an x equal to an existing entry lands after it and duplicates are kept.
		String[] tab = new String[t.length+1];
		boolean b = false;
		for(int i=0;i<t.length;i++)
		{
			if(x.compareTo(t[i]) < 0)
			{
				b=true;
				tab[i]=x;
				for(int j=i+1;j<tab.length;j++)
				{
					tab[j]=t[j-1];
				}
				break;
			}
			tab[i] = t[i];
			
		}
		// No element was greater than x, or t was empty, so x goes in the last slot.
		if(b == false)
		{
			tab[t.length]=x;
		}
		return tab;
		
	}
	
	public static String[] trie(String [] t)
	{
		// One element is already sorted; an empty array would reach enlever and throw, which
		// inserer avoids by always passing at least one element. Each level sorts the tail and
		// then inserts the head, e.g. {"C","A","B"} becomes ajouter("C", {"A","B"}) =
		// {"A","B","C"}. The recursion depth equals the array length.
		if (t.length == 1)
			return t;
		return ajouter(t[0],trie(enlever(t)));
	}
	
	public static int nombre_de_lignes(String s)
	{
		// Counts lines by reading until readLine returns null; a last line without a terminator
		// still counts, and a missing file yields 0.
		int i=0;
		try
		{
			BufferedReader buffer = new BufferedReader(new FileReader(s));
			String string = buffer.readLine();
			
			while(string != null)
			{
				i++;
				string = buffer.readLine();
			}
			buffer.close();
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch( IOException e)
		{
			e.printStackTrace();
		}
		return i;
		
	}
	
	public static void supprimermot(String source,String destination,String mot)
	{
		
		try
		{
			// Copies source to destination, dropping every line exactly equal to mot. The
			// destination is truncated when it is opened, before the source is read, so the two
			// paths must differ.
			BufferedWriter bufferWriter = new BufferedWriter(new FileWriter(destination));
			PrintWriter printWriter = new PrintWriter(bufferWriter);
			BufferedReader buffer = new BufferedReader(new FileReader(source));
			String string = buffer.readLine();
			while (string != null)
			{   if (!mot.equals(string))
			    {
				printWriter.print(string+"\n");
			    }
				string = buffer.readLine();
			}
			printWriter.close();
			buffer.close();
		}
	
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch( IOException e)
		{
			e.printStackTrace();
		}
		
	}
	
	
	public static String[] fichier_en_tableau(String source)
	{
		// The file is read twice, once to size the array and once to fill it; a missing file gives
		// an empty array.
		int n = nombre_de_lignes(source);
		String [] tab = new String[n];
		try
		{
			BufferedReader buffer = new BufferedReader(new FileReader(source));
			for(int i=0;i<n;i++)
			{
				tab[i]=buffer.readLine();
			}
			buffer.close();
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return tab;
	}
	
	public static void inserer(String source,String mot)
	{
		// Loads all n lines plus mot into an array of n+1, sorts it and writes it back. An empty
		// dictionary gives n=0, and the single-element array is returned unchanged by trie.
		int n=nombre_de_lignes(source);
		String [] tab = new String[n+1];
		try
		{
			BufferedReader buffer = new BufferedReader(new FileReader(source));
			for(int i=0;i<n;i++)
			{
				tab[i]=buffer.readLine();
			}
			tab[n]=mot;
			tab=trie(tab);
			// Opening the writer truncates the dictionary, which is only acceptable because every
			// line is already held in tab.
			BufferedWriter bufferWriter = new BufferedWriter(new FileWriter(source));
			PrintWriter printWriter = new PrintWriter(bufferWriter);
			for(int i=0;i<n;i++)
			{
				printWriter.print(tab[i]+"\n");
			}
			// The last entry is written without a trailing newline.
			printWriter.print(tab[n]);
			printWriter.close();
			buffer.close();
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch( IOException e)
		{
			e.printStackTrace();
		}
		
	}
	
	public static boolean est_dedans(String dico,String mot)
	{
		// Linear scan for an exact, case-sensitive line match; an unreadable file also yields
		// false.
		try
		{
			BufferedReader buffer = new BufferedReader(new FileReader(dico));
			String string = buffer.readLine();
			while (string != null)
			{   if (mot.equals(string))
			    {
				buffer.close();
				return true;
			    }
				string = buffer.readLine();
			}
			buffer.close();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return false;
	}
	
	public static void lireentree(String dico,String  chemin)
	{
		
		String dico1 = chemin + "/" + dico;
		//MENU
		int n = 0;
		JTextArea t = new JTextArea(30,30);
		// Choices 1 to 3 keep n below 4, and any other number calls System.exit, so this loop ends
		// only by exiting the process or by an exception. A non-numeric or cancelled entry makes
		// parseInt throw NumberFormatException.
		while(n<4)
		{   String mot;
		    String chaine = JOptionPane.showInputDialog(null,"1: pour voir la définition d'un mot connu\n2: pour voir l'ensemble des mots du dictionnaire  \n3:pour voir les mots commençant par une lettre\n4:pour arrêter\nCHOIX : ","MENU\n",JOptionPane.DEFAULT_OPTION);
			n = Integer.parseInt(chaine);
			// t is shared by every iteration, so text accumulates, and each iteration passes it to
			// a new window.
			afficher(" ",t);
			
			
			if(n==1)
			{
			mot = JOptionPane.showInputDialog(null,"Donner le mot en minuscule ou en majuscule","NOM ",JOptionPane.DEFAULT_OPTION);
			// Entries are stored uppercase by nouvelle_donnée, so the input is uppercased to
			// match.
			mot =mot.toUpperCase();
			try
			 {  
				BufferedReader buffer = new BufferedReader(new FileReader(dico1));
					String string = buffer.readLine();
					while ((string!= null) && (!string.equals(mot)))
					{  
					string = buffer.readLine();
					}
					if (string == null)
					{   
						
						t.append("Ce mot n'est pas dans le dictionnaire\n");
					}
					else
					{    
						// Folder C:/d and word CHAT give the definition file C:/d/CHAT.txt.
						String s1=chemin + "/" + mot+ ".txt";
						
						 try
						    {   
						    		BufferedReader buffer1 = new BufferedReader(new FileReader(s1));
						    		string = buffer1.readLine();
						    		while (string != null)
									{   
										t.append(string + "\n");
									
									string = buffer1.readLine();
									}
							        buffer1.close();
						    }
						    catch(FileNotFoundException e)
						    {   
						    	e.printStackTrace();
						    }
						    catch( IOException e)           
						    {
						    	e.printStackTrace();
						    }
						
					}
				buffer.close();
			  }
			 catch(FileNotFoundException e)    //afficher la définition de mot.
			{
				e.printStackTrace();
			} 
			 catch( IOException e)
			{
					e.printStackTrace();
			}
	 		 
			}
			
			
			
			else if(n==2)
			{
			    try
			    {
				BufferedReader buffer = new BufferedReader(new FileReader(dico1));
				String string = buffer.readLine();
				while (string != null)
				{   
					t.append(string + "\n");
				string = buffer.readLine();
				}
				buffer.close();
			   }
				catch(FileNotFoundException e)
				{   
					e.printStackTrace();
				}
				catch( IOException e)
				{
					e.printStackTrace();
				}
			}
			else if(n==3)
			{
			// The letter is compared as typed, without uppercasing.
			mot = JOptionPane.showInputDialog(null,"Donner la première lettre du mot"," ",JOptionPane.DEFAULT_OPTION);
			try
			{

			    BufferedReader buffer = new BufferedReader(new FileReader(dico1));
				String string = buffer.readLine();
				while (string != null)
				{   
					// Compares only the first character and is case-sensitive; since words are
					// stored in uppercase, a lowercase letter matches nothing.
					// An empty line has no first character and is skipped.
					if (string.length() > 0 && mot.equals(string.substring(0, 1)))
					{
						t.append(string + "\n");
					}
					string = buffer.readLine();
				}
				buffer.close();
			}
			catch(FileNotFoundException e)
			{   
				e.printStackTrace();
			}
			catch( IOException e)
			{
				e.printStackTrace();
			}
				
			}
			else
			{	System.exit(0);
    		}
			
    	
		}
	}
	public static void nouvelle_donnée (String chemin,String dico,String mot)
	{
		// dico must be the dictionary's full path (modifier passes one), while chemin is the
		// folder that receives the definition file.
		JTextArea t = new JTextArea(30,30);
		afficher(" ",t);
		mot = mot.toUpperCase();
		try 
		{
			if (!est_dedans(dico,mot))       //cherche si le mot est dans le dictionnaire ou non
			{	
				t.append("Ce mot n'existe pas :\n VOUS ALLEZ DONNER SA DEFINITION:\n\n");
				// The word enters the dictionary before its definition file is created, so if that
				// file cannot be written the word stays listed without a definition.
				inserer(dico,mot);//mot ajouté au dictionnaire
				chemin =chemin+ "/" + mot + ".txt";//chemin: nom du fichier
				BufferedWriter bufferWriter = new BufferedWriter(new FileWriter(chemin));
				PrintWriter printWriter = new PrintWriter(bufferWriter);
				// Seeded non-empty so the loop runs at least once. An empty line, or Cancel, ends input
				// and is itself written to the file as an empty line.
				String s="c";
				int i=1;
				while(!(s.equals("")))  //ecriture de la définition du mot
				{   
					// Prompts are numbered from 1 so the user sees which definition line is being
					// entered.
					s = JOptionPane.showInputDialog(null,"Ligne n°"+i,"DEFINITION DE CE MOT",JOptionPane.DEFAULT_OPTION);
					if (s == null)
						s = "";
					t.append(s+"\n");
					printWriter.print(s + "\n");
					i=i+1;
				} 
									
				printWriter.close(); 
			}
			else
			{
				    t.append("Ce mot existe déjà!\n");
		   } 
		} 
		
		catch( FileNotFoundException e) {
			e.printStackTrace();
		} 
		catch (IOException e) {
		
			e.printStackTrace();
		}	
	}
	
	public static void afficher(String s,JTextArea t)
	{   
		// Builds a new 400x400 frame at (100,100) titled s and shows t in a scroll pane whose
		// vertical bar is always visible. A Swing component has only one parent, so passing the
		// same t again moves it into the newest window.
		JFrame fen = new JFrame(s);
		fen.setLocation(100,100);
		fen.setSize(400, 400);
		Container conteneur =fen.getContentPane();
		// Word-style wrapping only applies when line wrap is on; with wrap off, long lines scroll
		// horizontally.
		t.setLineWrap(false);
		t.setWrapStyleWord(true);
		JScrollPane scroll = new JScrollPane ( t );
		scroll.setVerticalScrollBarPolicy (ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scroll.setPreferredSize(new Dimension( 100,250));
		t.setEditable(false);
        conteneur.add(scroll);
		fen.setVisible(true);
	}

  //Modifier les définitions d'un mot et aussi pour supprimer un mot.//
    public static void modifiermot(String dico,String chemin,String mot)
    {    
    	mot = mot.toUpperCase();
    	String dico1 = chemin + "/" + dico;
    	String def = chemin + "/" + mot + ".txt";
    	//MENU
        String chaine = JOptionPane.showInputDialog(null,"1: pour changer la définition du mot : "+mot+"\n"+"2: pour supprimer du dictionnaire le mot :"+mot+" \n"+"CHOIX : ","MENU\n",JOptionPane.DEFAULT_OPTION);
		// Choice 1 edits a definition; any other number deletes the word.
		int n = Integer.parseInt(chaine);
		if(n==1)
		{
			JTextArea t = new JTextArea(30,30);
			String [] str=fichier_en_tableau(def) ;//fichier en tableau.
			// Lines are shown numbered from 1, so the number the user enters maps to index
			// numero-1; a number outside 1..length throws ArrayIndexOutOfBoundsException.
			for(int i=1;i<=str.length;i++)    //afficher la définition du mot.//
	    	{
	    			t.append ("Ligne "+i+":"+str[i-1]+"\n"); 
	    	}
	        afficher(" ",t);
			String s = JOptionPane.showInputDialog(null,"Donner le numéro de la ligne à changer","NUMERO ",JOptionPane.DEFAULT_OPTION);
			int numero = Integer.parseInt(s);
			s = JOptionPane.showInputDialog(null,"Donner la nouvelle ligne","NOUVELLE LIGNE ",JOptionPane.DEFAULT_OPTION);
			// Cancel keeps the old line.
			if (s != null)
				str[numero-1]=s;
			
			try {//on ecrit les nouvelles définitions dans le fichier.//
					// Rewrites the whole definition file, ending each line with "\n".
					BufferedWriter bufferWriter = new BufferedWriter(new FileWriter(def));
					PrintWriter printWriter = new PrintWriter(bufferWriter);
					for (int i=0;i<str.length;i++)
					{  
						printWriter.print(str[i]+"\n");
					}
					printWriter.close(); 
					}
			catch( FileNotFoundException e) {
					 e.printStackTrace(); }
			catch (IOException e) {
					e.printStackTrace();}
			
			// Reads the file back from disk so the displayed definition is what was actually
			// written; it is appended to the same t already shown.
			str = fichier_en_tableau(def);
			
			t.append("Voici la nouvelle définition:\n");
			for(int i=1;i<=str.length;i++)    //afficher la nouvelle définition du mot. //
	    	{
	    			t.append ("Ligne "+i+":"+str[i-1]+"\n");
	    	}
		}
		else 
		{
			JTextArea t = new JTextArea(30,30);
		    
		    // Deletion removes the definition file, writes the dictionary minus the word to a temp
		    // file in the same folder, then copies it back while filtering "" and deletes the temp
		    // file. Two passes are needed because supprimermot cannot write to its own source, and
		    // the second pass also drops blank lines.
		    if (est_dedans(dico1, mot))
		    {
		    	File test = new File(def);
		    	test.delete();
		    	String dico2 = chemin+"/"+"temp";
		    	
		    	supprimermot(dico1,dico2,mot);//supression du mot du dictionnaire.//
		    	supprimermot(dico2,dico1,"");
		    	test = new File(dico2);
		    	test.delete();
		    }
		    else     // le mot n'est pas dans le dictionnaire//
		    { 
		    	t.append("Le mot :"+mot+"n'est pas dans le dictionnaire");
		    	afficher(" ",t);
		    }
		}

    }
	

	public static void modifier(String dico,String chemin)
	{
		String dico1 =  chemin + "/" + dico;
		int n=0;
		// Choices 1 and 2 keep n below 3 and any other number exits the process, so this loop
		// never returns to principal.
		while(n<3)
		{   
			String mot;
			String chaine = JOptionPane.showInputDialog(null,"1: pour donner la définition d'un nouveau mot\n2: pour modifier ou supprimer un mot\n3: pour arrêter \nCHOIX : ","MENU\n",JOptionPane.DEFAULT_OPTION);
			n = Integer.parseInt(chaine);
			if(n==1)
			{ String s = JOptionPane.showInputDialog(null,"Donner le nouveau mot","NOUVEAU MOT ",JOptionPane.DEFAULT_OPTION);	
		    // Passes the full dictionary path, which nouvelle_donnée hands to est_dedans and
		    // inserer.
		    nouvelle_donnée(chemin,dico1,s);
		    }
		    else if(n==2)
			{
		    mot = JOptionPane.showInputDialog(null,"Donner le mot à modifier ou à supprimer\n"," MOT ",JOptionPane.DEFAULT_OPTION);	
		    mot =mot.toUpperCase();
		    modifiermot(dico,chemin,mot);
		    }
		    else 
		    {
		    	System.exit(0);
		    }
	    	
		}
	}
	
	public static void creerdico(String dico,String chemin)
	{
		String dico1= chemin +"/"+dico;
		try {
				// FileWriter creates the file or truncates it to zero length, so an existing
				// dictionary at this path is emptied while its definition files stay on disk.
				BufferedWriter bufferWriter = new BufferedWriter(new FileWriter(dico1));
				PrintWriter printWriter = new PrintWriter(bufferWriter);
				printWriter.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	
	public static void principal()
	{
		int n=0;
		// Each choice from 1 to 3 asks for a folder and a file name; any other number exits the
		// process.
		while(n<4)
		{
		String chaine = JOptionPane.showInputDialog(null,"1: pour créer un dictionnaire\n2: pour modifier un dictionnaire \n3: pour utiliser un dictionnaire\n4: pour arrêter\nCHOIX : ","MENU\n",JOptionPane.DEFAULT_OPTION);
		n = Integer.parseInt(chaine);
		if(n==1)
		{
			String s1= JOptionPane.showInputDialog(null,"Donner le chemin du dossier de la forme Disque:/dossier1/dossier2","CHEMIN COMPLET ",JOptionPane.DEFAULT_OPTION);
			String s2= JOptionPane.showInputDialog(null,"Donner le nom du dictionnaire sous la forme nom.extension","NOM du DICTIONNAIRE ",JOptionPane.DEFAULT_OPTION);
			creerdico(s2,s1);
		}
		else if(n==2)
		{
			String s1= JOptionPane.showInputDialog(null,"Donner le chemin du dossier de la forme Disque:/dossier1/dossier2","CHEMIN COMPLET ",JOptionPane.DEFAULT_OPTION);
			String s2= JOptionPane.showInputDialog(null,"Donner le nom du dictionnaire sous la forme nom.extension","NOM du DICTIONNAIRE ",JOptionPane.DEFAULT_OPTION);
			modifier(s2,s1);
		}
		else if(n==3)
		{
			String s1= JOptionPane.showInputDialog(null,"Donner le chemin du dossier de la forme Disque:/dossier1/dossier2","CHEMIN COMPLET ",JOptionPane.DEFAULT_OPTION);
			String s2= JOptionPane.showInputDialog(null,"Donner le nom du dictionnaire sous la forme nom.extension","NOM du DICTIONNAIRE ",JOptionPane.DEFAULT_OPTION);
			lireentree(s2,s1);
		}
		else
		{
			System.exit(0);
		}
		}
		
	}


	public static void main(String[] args) { 
		 principal(); //COMMENCEMENT DE L'EXECUTION//
	}
	
}
