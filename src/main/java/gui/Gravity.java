/*
 * Main application frame and entry point. main queues iniciar on the event thread. iniciar shows
 * the validation dialog when the key check does not return 1, then the login dialog, and builds
 * and shows the frame only after both modal dialogs close. The menu bar opens each registration
 * screen modally and opens the weighing screens without blocking.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.UnsupportedEncodingException;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import activation.Unlock;

import model.pojo.Usuario;

/**
 * Janela principal do sistema de pesagem
 */
public class Gravity extends JFrame {

	private static final long serialVersionUID = 1L;

	/** Usuário que entrou no sistema, o mesmo para todas as janelas */
	private static Usuario usuario = null;

	private JMenuBar jMenuBar = null;

	public Gravity() {
		super();
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		Gravity.usuario = usuario;
	}

	/**
	 * Runs after login, so the window content is built only once the login dialog has closed.
	 * setLocationRelativeTo(null) comes last so the frame is centered on screen at its final
	 * 1024x700 size.
	 */
	void initialize() {
		this.setSize(1024, 700);
		this.setTitle(".: Gravity - Sistema de Pesagem :.");
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/logoDigitron.png")));
		this.setJMenuBar(getJMenuBar());
		JLabel logo = new JLabel(new ImageIcon(getClass().getResource("/images/logo2.png")));
		logo.setHorizontalAlignment(SwingConstants.CENTER);
		JPanel pnCenter = new JPanel(new BorderLayout());
		pnCenter.setBackground(new Color(187, 218, 234));
		pnCenter.add(logo, BorderLayout.CENTER);
		this.setContentPane(pnCenter);
		this.setLocationRelativeTo(null);
	}

	/**
	 * Overrides JFrame.getJMenuBar to build the bar on the first call and return the same instance
	 * afterwards; initialize installs it through setJMenuBar.
	 */
	public JMenuBar getJMenuBar() {
		if (jMenuBar == null) {
			jMenuBar = new JMenuBar();

			JMenu mnCadastros = new JMenu("Cadastros");
			mnCadastros.add(criarItem("Clientes/Fornecedores", e -> abrirModal(new FrmCadCliente(this))));
			mnCadastros.add(criarItem("Transportadoras", e -> abrirModal(new FrmCadTransportadora(this))));
			mnCadastros.add(criarItem("Produtos", e -> abrirModal(new FrmCadProduto(this))));
			mnCadastros.add(criarItem("Motoristas", e -> abrirModal(new FrmCadMotorista(this))));
			mnCadastros.add(criarItem("Veículos", e -> abrirModal(new FrmCadVeiculo(this))));
			mnCadastros.add(criarItem("Balanças", e -> abrirModal(new FrmCadBalanca(this))));
			jMenuBar.add(mnCadastros);

			JMenu mnPesagem = new JMenu("Pesagem");
			mnPesagem.add(criarItem("Pesagem de Container", e -> new FrmPesagemEntrada(this).setVisible(true)));
			mnPesagem.add(criarItem("Pesagem de Entrada de Veículo", e -> new FrmPesagemEntradaVeiculo(this).setVisible(true)));
			mnPesagem.add(criarItem("Pesagens Pendentes", e -> new FrmPesagemPendente(this).setVisible(true)));
			jMenuBar.add(mnPesagem);

			JMenu mnRelatorios = new JMenu("Relatórios");
			mnRelatorios.add(criarItem("Relatórios de Movimentação", e -> new FrmRelatorios(this)));
			jMenuBar.add(mnRelatorios);

			JMenu mnConfiguracoes = new JMenu("Configurações");
			mnConfiguracoes.add(criarItem("Configurações", e -> abrirModal(new FrmConfiguracoes(this))));
			jMenuBar.add(mnConfiguracoes);

			JMenu mnSobre = new JMenu("Sobre");
			mnSobre.add(criarItem("Sobre o Gravity", e -> abrirModal(new FrmSobre(this))));
			jMenuBar.add(mnSobre);

			JMenu mnSair = new JMenu("Sair");
			// Ends the JVM at once with status 0, without disposing of any open windows first.
			mnSair.add(criarItem("Sair do Sistema", e -> System.exit(0)));
			jMenuBar.add(mnSair);
		}
		return jMenuBar;
	}

	private JMenuItem criarItem(String texto, ActionListener acao) {
		JMenuItem item = new JMenuItem(texto);
		item.addActionListener(acao);
		return item;
	}

	/**
	 * setModal must come before setVisible. On a modal dialog, setVisible blocks until the dialog
	 * is closed, so the menu action returns only afterwards.
	 */
	private void abrirModal(JDialog dialog) {
		dialog.setModal(true);
		dialog.setVisible(true);
	}

	/**
	 * Início do sistema: validação da licença, login e janela principal
	 */
	static void iniciar() throws UnsupportedEncodingException {
		Gravity gravity = new Gravity();
		// Closing the main frame ends the process.
		gravity.setDefaultCloseOperation(Gravity.EXIT_ON_CLOSE);
		// Any result other than 1 shows the validation dialog first. Because the dialog is modal,
		// login waits until it is disposed.
		if (Unlock.verificaChave() != 1) {
			FrmValidacao frmValidacao = new FrmValidacao(gravity);
			frmValidacao.setModal(true);
			frmValidacao.setVisible(true);
		}
		FrmLogin frmLogin = new FrmLogin(gravity);
		frmLogin.setModal(true);
		frmLogin.setVisible(true);
		gravity.initialize();
		gravity.setVisible(true);
	}

	public static void main(String[] args) {
		// Startup runs on the event dispatch thread, where the Swing components are created. An
		// UnsupportedEncodingException is printed and ends the process with status 1.
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				try {
					iniciar();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					System.exit(1);
				}
			}

		});
	}

}
