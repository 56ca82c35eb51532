/*
 * Runs the activation screen. It shows a code derived from the processor serial, takes an
 * activation key, writes it into activation.properties in the working directory and checks it
 * through Unlock.verificaChave. Ativar ends the program on a result of 1 or -1, asking for a
 * restart in the first case. Continuar fires two listeners: a limit check that exits when the key
 * is invalid and enough weighings are stored, and CtrlFrmValidacao. The close operation is set to
 * do nothing, so the dialog relies on its buttons.
 */
package gui;

import activation.GetIdCpu;
import activation.Unlock;

import control.CtrlFrmValidacao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import model.facade.PesagemFacade;
import model.pojo.Pesagem;

public class FrmValidacao extends FrmDialogPadrao {

	private static final long serialVersionUID = 1L;

	private JPanel pnContainer = null;
	private JPanel pnTop = null;
	private JPanel pnBottom = null;
	private JPanel pnCenter = null;
	private JButton btAtivar = null;
	private JButton btContinuar = null;
	private JLabel lbUsuario = null;
	private JLabel lbSenha = null;
	private JLabel logo = null;	
	private JTextField tfCodigoAtivacao = null;
	private JTextField tfChaveAtivacao = null;
	private JTextArea jTextArea = null;
	private JLabel jLabel=null;
	private Gravity gravity = null;
	/**
	 * Loaded once when the class is initialised, not once per dialog. Weighings stored afterwards
	 * are not counted by the Continuar check for the rest of the run.
	 */
	private static ArrayList<Pesagem> pesagens = PesagemFacade.listAllId();

	public FrmValidacao(Gravity gravity) throws UnsupportedEncodingException{
		super(gravity);
		this.gravity = gravity;
		initialize();
	}

	private void initialize() throws UnsupportedEncodingException {
		this.setSize(399, 330);
		this.setPreferredSize(new Dimension(395, 315));
		this.setContentPane(getPnContainer());
		// The close button does nothing by default, which leaves the user with Ativar or
		// Continuar.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(
				getClass().getResource("/images/logoDigitron.png")));
		this.setCenterDesktop();
		this.setTitle(".: Gravity - Sistema de Pesagem :.");

	}

	/**
	 * This method initializes pnContainer	
	 * 	
	 * @return javax.swing.JPanel	
	 * @throws UnsupportedEncodingException 
	 */
	private JPanel getPnContainer() throws UnsupportedEncodingException {

		if(pnContainer == null){

			pnContainer = new JPanel();
			pnContainer.setLayout(new BorderLayout());

			// In BorderLayout the north and south panels keep their 60px preferred height, and the
			// centre panel takes the remaining space.
			pnContainer.add(this.getPnTop(), BorderLayout.NORTH);
			pnContainer.add(this.getPnBottom(), BorderLayout.SOUTH);
			pnContainer.add(this.getPnCenter(), BorderLayout.CENTER);

		}

		return pnContainer;

	}

	/**
	 * This method initializes pnTop	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnTop(){

		if(pnTop == null){

			logo = new JLabel();
			logo.setText("");
			logo.setIcon(new ImageIcon(getClass().getResource("/images/logo2.png")));

			pnTop = new JPanel();
			pnTop.setLayout(new BorderLayout());
			pnTop.setPreferredSize(new Dimension(0, 60));
			pnTop.add(logo, BorderLayout.CENTER);

		}

		return pnTop;

	}

	/**
	 * This method initializes pnBottom	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnBottom(){

		if(pnBottom == null){

			// One row of two equal cells, so each button gets half the width.
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			gridLayout.setColumns(2);
			pnBottom = new JPanel();
			pnBottom.setLayout(gridLayout);
			pnBottom.setPreferredSize(new Dimension(0, 60));
			pnBottom.add(this.getBtAtivar(), null);
			pnBottom.add(this.getBtContinuar(), null);
		}

		return pnBottom;

	}

	/**
	 * This method initializes pnCenter	
	 * 	
	 * @return javax.swing.JPanel	
	 * @throws UnsupportedEncodingException 
	 */
	private JPanel getPnCenter() throws UnsupportedEncodingException {
		// A two-column GridBag. Column 0 holds the right-aligned labels and column 1 the fields.
		// Row 0 holds the instructions, row 1 the code, row 2 the key, and row 3 a blank label
		// that pads below the key field. Only column 1 cells carry weightx, so extra width goes to
		// the fields and the text area.
		if(pnCenter == null){

			GridBagConstraints gbcJLabel = new GridBagConstraints();
			gbcJLabel.gridx = 1;
			gbcJLabel.gridy = 3;
			jLabel = new JLabel();
			jLabel.setText("   ");
			GridBagConstraints gbcTextArea = new GridBagConstraints();
			gbcTextArea.fill = GridBagConstraints.BOTH;
			gbcTextArea.gridy = 0;
			gbcTextArea.weightx = 1.0;
			gbcTextArea.weighty = 1.0;
			gbcTextArea.gridx = 1;
			GridBagConstraints gbcTopCell = new GridBagConstraints();
			gbcTopCell.gridx = 1;
			gbcTopCell.gridy = 0;
			GridBagConstraints gbcChave = new GridBagConstraints();
			gbcChave.fill = GridBagConstraints.BOTH;
			gbcChave.gridy = 2;
			gbcChave.weightx = 1.0;
			gbcChave.gridx = 1;
			GridBagConstraints gbcCodigo = new GridBagConstraints();
			gbcCodigo.fill = GridBagConstraints.BOTH;
			gbcCodigo.gridy = 1;
			gbcCodigo.weightx = 1.0;
			gbcCodigo.gridx = 1;


			GridBagConstraints gbcSenha = new GridBagConstraints();
			gbcSenha.gridx = 0;
			gbcSenha.fill = GridBagConstraints.BOTH;
			gbcSenha.insets = new Insets(0, 5, 0, 3);
			gbcSenha.gridy = 2;
			lbSenha = new JLabel();
			lbSenha.setText("Ativação:");
			lbSenha.setHorizontalAlignment(SwingConstants.RIGHT);
			lbSenha.setFont(new Font("Dialog", Font.BOLD, 18));

			GridBagConstraints gbcSpacer = new GridBagConstraints();
			gbcSpacer.gridx = 0;
			gbcSpacer.fill = GridBagConstraints.BOTH;
			gbcSpacer.insets = new Insets(5, 5, 5, 5);
			gbcSpacer.gridy = 1;

			GridBagConstraints gbcUsuario = new GridBagConstraints();
			gbcUsuario.gridx = 0;
			gbcUsuario.fill = GridBagConstraints.BOTH;
			gbcUsuario.insets = new Insets(0, 5, 0, 3);
			gbcUsuario.gridy = 1;

			lbUsuario = new JLabel();
			lbUsuario.setText("Código:");
			lbUsuario.setHorizontalAlignment(SwingConstants.RIGHT);
			lbUsuario.setHorizontalTextPosition(SwingConstants.LEFT);
			lbUsuario.setFont(new Font("Dialog", Font.BOLD, 18));

			pnCenter = new JPanel();
			pnCenter.setLayout(new GridBagLayout());
			pnCenter.setBackground(new Color(187, 218, 234));

			pnCenter.add(lbUsuario, gbcUsuario);
			pnCenter.add(lbSenha, gbcSenha);
			pnCenter.add(this.getTfCodigoAtivacao(), gbcCodigo);
			pnCenter.add(this.getTfChaveAtivacao(), gbcChave);
			pnCenter.add(this.getJTextArea(), gbcTextArea);
			pnCenter.add(jLabel,gbcJLabel);

		}

		return pnCenter;

	}

	/**
	 * This method initializes btAtivar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	public JButton getBtAtivar(){

		if(btAtivar == null){

			btAtivar = new JButton();
			btAtivar.setText("Ativar");
			btAtivar.setIcon(new ImageIcon(getClass().getResource("/images/btSalvar.png")));
			btAtivar.setName("btEntrar");
			btAtivar.addActionListener(new ActionListener() {		

				@Override
				public void actionPerformed(ActionEvent e) {

					// The key is whatever is in tfChaveAtivacao, which starts as 0, so pressing
					// Ativar without editing stores 0.
					String codAtivacao = tfChaveAtivacao.getText();

					Properties properties = new Properties();
					try {
						// The existing file is loaded first so its other properties survive the
						// rewrite. If it cannot be read, the program warns and exits with status 0
						// before anything is written.
						FileInputStream in = new FileInputStream("activation.properties");
						properties.load(in);
						in.close();

						// insere o resultado inserido na chave de ativação
						properties.setProperty("codAtivacao", codAtivacao);

					} catch(Exception ex) {
						JOptionPane.showMessageDialog(null, "Erro na leitura do arquivo de propriedades: " + ex, "Aviso", JOptionPane.WARNING_MESSAGE);
						System.exit(0);
					}

					// The whole property set is written back with the new codAtivacao. A write
					// failure is only printed, so the check below runs against whatever the file
					// still holds.
					File file = new File("activation.properties");

					FileOutputStream fos = null;
					try {
						// save properties to the working directory
						fos = new FileOutputStream(file);
						properties.store(fos, "CONFIGURACOES SISTEMA GRAVITY");

						fos.close();
					} catch (IOException ex) {
						System.out.println(ex.getMessage());
						ex.printStackTrace();
					}
					// A result of 1 shows two messages and exits with status 1, so the new
					// activation is picked up on restart.
					if(Unlock.verificaChave() == 1){
						String mensagem = "Chave de ativação correta!";
						JOptionPane.showMessageDialog(null, mensagem, "Fabricante Exemplo", JOptionPane.WARNING_MESSAGE);
						JOptionPane.showMessageDialog(null, "O programa será finalizado, reinicie para efetivar a ativação.", " \n" + "Fabricante Exemplo", JOptionPane.WARNING_MESSAGE);


						System.exit(1);
						Gravity gravity = new Gravity();
						gravity.setDefaultCloseOperation(Gravity.EXIT_ON_CLOSE);
						FrmLogin frmLogin = new FrmLogin(gravity);
						frmLogin.setModal(true);
						frmLogin.setVisible(true);
						gravity.initialize();
						gravity.setDefaultCloseOperation(Gravity.EXIT_ON_CLOSE);
						gravity.setVisible(true);
					}

					// verificaChave is called a second time here. A result of -1 exits after the
					// message; any other value leaves the dialog open.
					if(Unlock.verificaChave() == -1){
						String mensagem = "Chave de ativação incorreta.\n";
						JOptionPane.showMessageDialog(null, mensagem, "Fabricante Exemplo", JOptionPane.WARNING_MESSAGE);
						System.exit(1);
					}


				}

			});
		}

		return btAtivar;

	}

	public JButton getBtContinuar(){

		if(btContinuar == null){

			btContinuar = new JButton();
			btContinuar.setText("Continuar ");
			btContinuar.setIcon(new ImageIcon(getClass().getResource("/images/btProsseguir.png")));
			btContinuar.setName("btContinuar");
			btContinuar.addActionListener(new ActionListener() {		

				@Override
				public void actionPerformed(ActionEvent e) {
					// Exits only when both conditions hold: verificaChave returns -1 and the list
					// loaded at class initialisation has 3000 or more entries. Otherwise this
					// listener does nothing.
					if(Unlock.verificaChave() == -1 && pesagens.size() >= 3000){
						JOptionPane.showMessageDialog(new JFrame(), "<html><font color=red> O Sistema atingiu seu limite de 50 pesagens. Adquira a ativação para continuar utilizando.</font>", "Informação", JOptionPane.INFORMATION_MESSAGE);

						System.exit(1);


					}
				}

			});


			// Registered as a second listener, so each Continuar click notifies both this
			// controller and the limit check above. The controller receives this dialog.
			btContinuar.addActionListener(new CtrlFrmValidacao(this));
		}

		return btContinuar;

	}
	
	private JTextField getTfCodigoAtivacao() throws UnsupportedEncodingException {

		if(tfCodigoAtivacao == null){

			tfCodigoAtivacao = new JTextField();
			// Read-only, so the user can copy the displayed code but not change it.
			tfCodigoAtivacao.setEditable(false);
			tfCodigoAtivacao.setHorizontalAlignment(JTextField.CENTER);
			tfCodigoAtivacao.setFont(new Font("Verdana", Font.BOLD, 12));
			
			// The code is the sum of the bytes of the serial string (platform default charset,
			// bytes signed), squared and multiplied by 15973 in long arithmetic. Example: a serial
			// of "AB" gives 65 + 66 = 131; 131 squared is 17161, and 17161 times 15973 is
			// 274112653. An empty serial gives 0.
			int serial = 0;
			String cpuId = GetIdCpu.getCPUSerial();
			byte[] bytes = cpuId.getBytes();
			
			for(int i=0; i < bytes.length; i++){
				serial += ((int)bytes[i]);
			}			
			
			long result = (long)Math.pow(serial, 2)*15973;
			tfCodigoAtivacao.setText(Long.toString(result));
		}

		return tfCodigoAtivacao;

	}

	private JTextField getTfChaveAtivacao(){

		if(tfChaveAtivacao == null){		

			tfChaveAtivacao = new JTextField();
			tfChaveAtivacao.setText("0");
			tfChaveAtivacao.setBackground(new Color(240, 240, 240));
		}


		return tfChaveAtivacao;

	}

	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setText("\nO sistema está na versão demonstração," + 
					"\n" + "para ativá-lo, adquira a chave, informando" +
					"\n"+"o código abaixo pelo telefone:"+
					"\n\n"+"        (00) 5555-0100" 
					);
			jTextArea.setFont(new Font("Verdana", Font.PLAIN, 11));
			jTextArea.setBackground(new Color(187, 218, 234));
			jTextArea.setEditable(false);
		}
		return jTextArea;
	}

}
